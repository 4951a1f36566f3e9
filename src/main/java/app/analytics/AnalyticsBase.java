/*
 * Abstract q4_2 implementation with no members; subclasses supply every method.
 */
package app.analytics;

import p5.q4_2;

public abstract class AnalyticsBase implements q4_2 {
}
