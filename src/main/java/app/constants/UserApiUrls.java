/*
 * Builds REST endpoint addresses by appending versioned api/v1.0 paths to the host stored in the
 * connection preferences. The paths are grouped by area: user and working time, disposition jobs,
 * forms, fleet, notifications, provisions, overtime and login. It reads the same preferences file
 * and key as MediaUrls.getHostUrl, so both classes share one host. No state is kept, and each
 * getBaseUrl call rereads the stored host.
 */
package app.constants;

import android.content.Context;

/**
 * API URL helper.
 * Uses base URL from SharedPreferences to construct full endpoint URLs.
 */
public class UserApiUrls {

    /**
     * The result is base plus path with no separator added: a stored host of srv/ gives
     * srv/api/v1.0/user/workplan, and an empty host leaves only the relative path.
     */
    public String getWorkplanUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/user/workplan";
    }

    /**
     * Returns an empty string when no host has been stored, and each method that builds on it
     * passes that empty prefix through unchanged.
     */
    public String getBaseUrl(Context context) {
        return context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE)
                .getString(ServerPrefKeys.host, "");
    }

    public String getControlUserUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/workingTime/controlUser";
    }

    public String getUserUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/workingTime/getUser";
    }

    /**
     * job/create sits outside the disposition group; getDispositionJobCreateUrl below is a
     * separate endpoint, for disposition/jobCreate.
     */
    public String getJobCreateUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/job/create";
    }

    /**
     * From here to getToggleUrl, every path shares the api/v1.0/disposition/ prefix, so changing
     * that prefix means editing each of these methods.
     */
    public String getJobEditUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/disposition/jobEdit";
    }

    public String getDispositionJobCreateUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/disposition/jobCreate";
    }

    public String getJobReceiveUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/disposition/jobReceive";
    }

    public String getJobSyncAllUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/disposition/jobSyncAll";
    }

    public String getJobCopyUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/disposition/jobCopy";
    }

    public String getJobReceiveImagesUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/disposition/jobReceiveImages";
    }

    public String getJobReceiveImageDataUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/disposition/jobReceiveImageData";
    }

    public String getToggleUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/disposition/toggle";
    }

    // User API
    public String getFirebaseTokenUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/user/updateFirebaseToken";
    }

    public String getCreateAbtretungUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/form/createAbtretung";
    }

    public String getCreateRepairAgreementUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/form/createReparaturvereinbarung";
    }

    // Fleet API
    public String getDamageListUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/fleet/getDamageList";
    }

    public String getReportDamageUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/fleet/reportDamage";
    }

    // Notification API
    public String getNotificationIdUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/notification/getId";
    }

    public String getNotificationPeriodUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/notification/getPeriod";
    }

    // Provision API
    public String getProvisionCreateUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/provision/create";
    }

    public String getProvisionGetUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/provision/get";
    }

    // Server API
    public String getConnectionCheckUrl(Context context) {
        return "api/v1.0/server/connectionCheck";
    }

    // Overtime API
    public String getOvertimeCreateUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/overtime/create";
    }

    /**
     * Although it is listed after overtime, this endpoint, like the login, logout and job sync
     * endpoints below, lives under api/v1.0/user/, as getWorkplanUrl and getFirebaseTokenUrl do.
     */
    public String getDataIntegrityCheckUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/user/dataIntegrityCheck";
    }

    public String getLoginUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/user/login";
    }

    public String getLogoutUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/user/logout";
    }

    public String getSyncJobsUrl(Context context) {
        return getBaseUrl(context) + "api/v1.0/user/syncJobs";
    }
}
