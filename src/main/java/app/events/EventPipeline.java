/*
 * Declares a pipeline that exposes its encoder, flushes, and sends with a request mode, a time and
 * a string.
 */
package app.events;

import encoding.Encoder;
import encoding.Request;

public interface EventPipeline {

    Encoder getEncoder();

    void flush();

    void send(long nextRequestReceivedTimeMs, Request.Mode requestMode, String s);
}
