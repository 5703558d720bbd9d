/*
 * Turns a failed SSO response into a title, a message and an error code that a caller can show or
 * branch on. The first constructor reads all three from the response node. When that node is null,
 * it falls back to localized "unknown" strings from the app resources. The second constructor
 * takes the title and message from the caller and reads only the code from the node. Code text
 * that matches none of the known strings maps to UNKNOWN.
 */
package com.belravel.nba.mobile.accounts.api.base;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

public class SSOErrorResponse extends SSOResponse
{
    public static final String ERROR_INVALID_CREDS = "INVALID_CREDENTIALS";
    public static final String ERROR_NO_YC_ACCOUNT = "ACCOUNT_NOT_FOUND";
    public static final String ERROR_LOOKUP_FAILED = "LOOKUP_FAILED";
    public static final String ERROR_EMAIL_VERIFICATION = "Email Verification";

    public enum APIErrorCode
    {
        NO_YC_ACCOUNT,
        INVALID_CREDS,
        EMAIL_VERIFICATION, LOOKUP_FAILED,
        UNKNOWN;

        /**
         * Matches the ErrorCode text exactly and case-sensitively against the string constants
         * above; for example "ACCOUNT_NOT_FOUND" gives NO_YC_ACCOUNT, while "account_not_found"
         * gives UNKNOWN.
         */
        public static APIErrorCode fromString(String errorString)
        {
            switch (errorString)
            {

                case ERROR_NO_YC_ACCOUNT:
                    return APIErrorCode.NO_YC_ACCOUNT;
                case ERROR_EMAIL_VERIFICATION:
                    return APIErrorCode.EMAIL_VERIFICATION;
                case ERROR_INVALID_CREDS:
                    return APIErrorCode.INVALID_CREDS;
                case ERROR_LOOKUP_FAILED:
                    return APIErrorCode.LOOKUP_FAILED;
                default:
                    return APIErrorCode.UNKNOWN;
            }
        }
    }

    public String errorTitle;
    public String errorMessage;
    public APIErrorCode errorCode;

    public SSOErrorResponse(Node node, int responseCode)
    {
        super(node, responseCode);

        if(node != null) {
            Node userMessageNode = node.getChildWithName("UserMessage");

            try {
                // The code is read from the top-level ErrorCode child, while the title and message
                // come from the UserMessage child.
                String errorCodeText = node.getTextForChild("ErrorCode");
                this.errorCode = APIErrorCode.fromString(errorCodeText);
            } catch (IllegalArgumentException e) {
                this.errorCode = APIErrorCode.UNKNOWN;
                e.printStackTrace();
            }

            this.errorTitle = userMessageNode.getTextForChild("Title");
            this.errorMessage = userMessageNode.getTextForChild("Content");
        }
        else {
            // Without a node there is nothing to parse, so the code is UNKNOWN and the text comes
            // from the app's string resources through the application singleton.
            this.errorCode = APIErrorCode.UNKNOWN;
            this.errorTitle = BaseApplication.getInstance().getResources().getString(R.string.sso_error_unknown_title);
            this.errorMessage = BaseApplication.getInstance().getResources().getString(R.string.sso_error_unknown_message);
        }
    }

    public SSOErrorResponse(Node node, int responseCode, String errorTitle, String errorMessage) {
        super(node, responseCode);

        if(node != null) {
            try {
                String errorCodeText = node.getTextForChild("ErrorCode");
                this.errorCode = APIErrorCode.fromString(errorCodeText);
            } catch (IllegalArgumentException e) {
                this.errorCode = APIErrorCode.UNKNOWN;
                e.printStackTrace();
            }
        } else {
            DLog.v("SSOErrorResponse", "response node is null");
            this.errorCode = APIErrorCode.UNKNOWN;
        }

        // The caller-supplied title and message are used whether or not the node was present.
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    @Override
    public int getHttpResponseCode() {
        return super.getHttpResponseCode();
    }
}
