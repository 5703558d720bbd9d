/*
 * The sign-in workflows an AuthenticationType can lead to (AuthenticationType.getWorkflowTypeForOAuth).
 */
package com.belravel.common.android.model;

public enum WorkflowType {
    TICKETMASTER_PRESENCE,
    SEATGEEK,
    FACEBOOK,
    BELRAVEL_LOGIN,
    AXS,
    GOOGLE,
    INVISION,
    JANRAIN_LOGIN,
    GIGYA,
    ENACTOR_LOGIN,
    PING_LOGIN,
    OAUTH,
    UNKNOWN
}
