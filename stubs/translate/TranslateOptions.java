// Stand-in for Cloud Translate's TranslateOptions and its Builder: credentials, project ids, and the service (made by serviceFactory).
package translate;

import auth.GoogleCredentials;

public class TranslateOptions {
    public final GoogleCredentials credentials;
    public Translate service;
    public final ServiceFactory serviceFactory = Translate::new;

    /**
     * The builder's projectId and quotaProjectId are dropped, and service stays null until
     * assigned.
     */
    public TranslateOptions(Builder builder) {
        this.credentials = builder.credentials;
    }

    public interface ServiceFactory {
        Translate create(TranslateOptions options);
    }

    public static class Builder {
        public GoogleCredentials credentials;
        public String projectId;
        public String quotaProjectId;
    }
}
