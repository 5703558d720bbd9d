package com.belravel.nba.mobile.accounts.api.base;

/**
 * Marks a resource parsed from an account-server reply.
 */
public interface SSOResource {
}
