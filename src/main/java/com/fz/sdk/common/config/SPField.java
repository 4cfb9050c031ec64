/*
 * Names the shared-preference keys used with SPHelper, such as PRIVACY_IS_AGREE in Global and
 * DORRATIA_OPEN_ID in role reporting. Renaming a value leaves earlier stored data under the old
 * key, where it is no longer read.
 */
package com.fz.sdk.common.config;

public class SPField {

    public static final String DORRATIA_TOKEN = "dorratia_token";

    public static final String DORRATIA_REFRESH_TOKEN = "dorratia_refresh_token";

    public static final String DORRATIA_OPEN_ID = "dorratia_open_id";

    public static final String DORRATIA_AGE = "dorratia_age";

    public static final String DORRATIA_ACCOUNT_NAME = "dorratia_account_name";

    public static final String DORRATIA_OAID = "dorratia_oaid";

    public static final String PROTOCOL_FIRST_LOGIN = "protocol_first_login";

    /**
     * Read as a boolean defaulting to false; while it is false, Global shows the privacy dialog.
     */
    public static final String PRIVACY_IS_AGREE = "privacy_is_agree";

    public static final String HAS_REQUEST_PERMISSION = "has_request_permission";

    public static final String IS_GET_PERMISSION = "is_get_permission";
    public static final String SERVICE_MSG_53 = "53kf_msg";


}
