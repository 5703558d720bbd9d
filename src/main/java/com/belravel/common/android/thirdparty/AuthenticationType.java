/*
 * Enumerates sign-in providers and converts them to and from upper-case string keys, to an icon
 * resource and to a WorkflowType. fromString reads keys case-insensitively and accepts several
 * aliases for some constants, while toString writes one fixed key per constant, so a read after a
 * write depends on the two spellings agreeing. Null or unrecognised input becomes NONE, and NONE
 * also writes "NONE". getWorkflowTypeForOAuth maps only a subset of providers, and every other
 * constant maps to WorkflowType.UNKNOWN.
 */
package com.belravel.common.android.thirdparty;

import com.belravel.common.android.R;
import com.belravel.common.android.model.WorkflowType;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public enum AuthenticationType
{
    TICKETMASTER_ARCHTICS,
    TICKETMASTER_HOST,
    TICKETMASTER_REGISTER,
    JANRAIN_REGISTER,
    SEATGEEK,
    AUTH_INFO_GATE,
    AXS,
    SPORTSALLIANCE,
	BELRAVEL,
	FACEBOOK,
	TICKETMASTER,
    AMEX,
    FIVE_HUNDRED_FRIENDS,
    GOOGLE,
    INSTAGRAM,
    LINKED_IN,
    VERITIX,
	ONESPORT,
	CLEENG,
    INVISION,
    VERITIX2,
    ANONYMOUS,
    JANRAIN,
    SPORTSGROUND,
    MLSEFACEBOOK,
    GIGYA,
    APPLE,
    NONE,
    NFL_ID,
    OAUTH,
    ENACTOR,
    PING;

    /**
     * Only five providers have an icon here, and TICKETMASTER and TICKETMASTER_ARCHTICS share the
     * same drawable. HashMap.get returns null for every other constant, so callers must handle a
     * missing icon rather than expect a default.
     */
    public static HashMap<AuthenticationType, Integer> authenticationIcons = MapsKt.hashMapOf(
            TuplesKt.to(FACEBOOK, R.drawable.icon_signin_facebook),
            TuplesKt.to(TICKETMASTER, R.drawable.icon_ticketmaster),
            TuplesKt.to(TICKETMASTER_ARCHTICS, R.drawable.icon_ticketmaster),
            TuplesKt.to(SEATGEEK, R.drawable.icon_seatgeek),
            TuplesKt.to(NFL_ID, R.drawable.icon_nflid)
    );
	
	/**
	 * Upper-cases the input with the default locale and tests each key in order, returning the
	 * first match. For example "americanExpress" becomes "AMERICANEXPRESS" and returns AMEX. Null
	 * input and anything matching no key return NONE, so a typo never throws and is
	 * indistinguishable from an explicit "NONE".
	 */
	public static AuthenticationType fromString (String in)
	{
		if (in == null)
			return NONE;

        if (in.toUpperCase().equals("BELRAVEL"))
            return BELRAVEL;

		if (in.toUpperCase().equals("FACEBOOK"))
			return FACEBOOK;
		
		if (in.toUpperCase().equals("TICKETMASTER"))
			return TICKETMASTER;
		
		if (in.toUpperCase().equals("ONESPORT"))
			return ONESPORT;
		
		if (in.toUpperCase().equals("CLEENG"))
			return CLEENG;

        if (in.toUpperCase().equals("AMEX") || in.toUpperCase().equals("AMERICANEXPRESS"))
            return AMEX;

        // Three spellings lead to the same constant. toString writes the middle one,
        // "FIVEHUNDREDFRIENDS", which this check reads back.
        if (in.toUpperCase().equals("FIVE_HUNDRED_FRIENDS") || in.toUpperCase().equals("FIVEHUNDREDFRIENDS") || in.toUpperCase().equals("500_FRIENDS"))
            return FIVE_HUNDRED_FRIENDS;

        if (in.toUpperCase().equals("GOOGLE"))
            return GOOGLE;

        if (in.toUpperCase().equals("INSTAGRAM"))
            return INSTAGRAM;

        if (in.toUpperCase().equals("LINKEDIN") || in.toUpperCase().equals("LINKED_IN"))
            return LINKED_IN;

        if (in.toUpperCase().equals("VERITIX"))
            return VERITIX;

        if (in.toUpperCase().equals("INVISION"))
            return INVISION;
		
		if (in.toUpperCase().equals("VERITIX2"))
			return VERITIX2;

        if (in.toUpperCase().equals("ANONYMOUS"))
            return ANONYMOUS;

        if (in.toUpperCase().equals("JANRAIN"))
            return JANRAIN;

        if (in.toUpperCase().equals("JANRAIN_REGISTER"))
            return JANRAIN_REGISTER;

        if (in.toUpperCase().equals("SPORTSGROUND"))
            return SPORTSGROUND;

        if (in.toUpperCase().equals("MLSEFACEBOOK"))
            return MLSEFACEBOOK;

        if (in.toUpperCase().equals("GIGYA"))
            return GIGYA;

        if (in.toUpperCase().equals("SEATGEEK"))
            return SEATGEEK;

        if (in.toUpperCase().equals("TICKETMASTER_ARCHTICS"))
            return TICKETMASTER_ARCHTICS;

        if (in.toUpperCase().equals("AXS"))
            return AXS;

        if (in.toUpperCase().equals("APPLE"))
            return APPLE;

        if (in.toUpperCase().equals("TICKETMASTER_HOST"))
            return TICKETMASTER_HOST;

        if (in.toUpperCase().equals("AUTH_INFO_GATE"))
            return AUTH_INFO_GATE;

        if (in.toUpperCase().equals("TICKETMASTER_REGISTER"))
            return TICKETMASTER_REGISTER;

        if (in.toUpperCase().equals("SPORTSALLIANCE"))
            return SPORTSALLIANCE;
        
        if (in.toUpperCase().equals("ENACTOR"))
            return ENACTOR;

        if (in.toUpperCase().equals("PING"))
            return PING;

        // Only the form without an underscore is accepted, so "NFL_ID" returns NONE while "nflid"
        // returns NFL_ID. toString writes "NFLID" to match.
        if (in.toUpperCase().equals("NFLID"))
            return NFL_ID;

        if (in.toUpperCase().equals("OAUTH"))
            return OAUTH;

        return NONE;
    };
	
	/**
	 * A static overload taking the constant, not an override of Enum.toString. Its output can
	 * differ from name(), as with AMEX writing "AMERICANEXPRESS". Switching on a null argument
	 * throws NullPointerException.
	 */
	public static String toString (AuthenticationType in)
	{
		switch (in)
		{	
		    case BELRAVEL:
		        return "BELRAVEL";
		        
		    case FACEBOOK:
			    return "FACEBOOK";
			    
		    case TICKETMASTER:
			    return "TICKETMASTER";
			    
		    case ONESPORT:
			    return "ONESPORT";
			    
		    case CLEENG:
			    return "CLEENG";

            case FIVE_HUNDRED_FRIENDS:
                return "FIVEHUNDREDFRIENDS";

            case AMEX:
                return "AMERICANEXPRESS";

            case GOOGLE:
                return "GOOGLE";

            case INSTAGRAM:
                return "INSTAGRAM";

            case LINKED_IN:
                return "LINKED_IN";

            case VERITIX:
                return "VERITIX";

			case INVISION:
				return "INVISION";

            case VERITIX2:
				return "VERITIX2";

            case ANONYMOUS:
                return "ANONYMOUS";

            case SPORTSGROUND:
                return "SPORTSGROUND";

            case JANRAIN:
                return "JANRAIN";

            case JANRAIN_REGISTER:
                return "JANRAIN_REGISTER";

            case MLSEFACEBOOK:
                return "MLSEFACEBOOK";

            case GIGYA:
                return "GIGYA";

            case SEATGEEK:
                return "SEATGEEK";

            case TICKETMASTER_ARCHTICS:
                return "TICKETMASTER_ARCHTICS";

            case TICKETMASTER_REGISTER:
                return "TICKETMASTER_REGISTER";

            case AXS:
                return "AXS";

            case APPLE:
                return "APPLE";

            case TICKETMASTER_HOST:
                return "TICKETMASTER_HOST";

            case AUTH_INFO_GATE:
                return "AUTH_INFO_GATE";

            case SPORTSALLIANCE:
                return "SPORTSALLIANCE";
            
            case ENACTOR:
                return "ENACTOR";

            case PING:
                return "PING";

            case NFL_ID:
                return "NFLID";

            case OAUTH:
                return "OAUTH";

			// Every current constant has its own case, so the default branch is reached only by a
			// constant added later without one, which would then be written as "NONE".
			case NONE:
            default:
                return "NONE";
	    }
	    
	}

    /**
     * The enum and workflow names do not always match: TICKETMASTER_ARCHTICS gives
     * TICKETMASTER_PRESENCE and BELRAVEL gives BELRAVEL_LOGIN. Plain TICKETMASTER, APPLE, NONE and
     * the other unlisted constants give UNKNOWN, and a null argument throws NullPointerException
     * from the switch.
     */
    public static WorkflowType getWorkflowTypeForOAuth (AuthenticationType authType)
    {
        switch (authType) {
            case TICKETMASTER_ARCHTICS:
                return WorkflowType.TICKETMASTER_PRESENCE;

            case SEATGEEK:
                return WorkflowType.SEATGEEK;

            case FACEBOOK:
                return WorkflowType.FACEBOOK;

            case BELRAVEL:
                return WorkflowType.BELRAVEL_LOGIN;

            case AXS:
                return WorkflowType.AXS;

            case GOOGLE:
                return WorkflowType.GOOGLE;

            case INVISION:
                return WorkflowType.INVISION;

            case JANRAIN:
                return WorkflowType.JANRAIN_LOGIN;

            case GIGYA:
                return WorkflowType.GIGYA;

            case ENACTOR:
                return WorkflowType.ENACTOR_LOGIN;

            case PING:
                return WorkflowType.PING_LOGIN;

            case OAUTH:
                return WorkflowType.OAUTH;

            default:
                return WorkflowType.UNKNOWN;

        }
    }
}
