// Stand-in for Google auth's QuotaProjectIdProvider.
package auth;

public interface QuotaProjectIdProvider {
    String getQuotaProjectId();
}
