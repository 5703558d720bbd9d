/*
 * Provides shared SimpleDateFormat instances, built once when the class loads, and helpers that
 * format Dates with them or parse ISO-8601 UTC strings. The UTC parser gets its zone in its own
 * static block, and the display formatters are created in a second block. Patterns built without
 * an explicit Locale use the device default locale and zone in effect when that block runs.
 * formatDateToString turns a millisecond timestamp into a relative label by testing the elapsed
 * time against minute, hour and 24-hour thresholds, falling back to a short-month date.
 */
package com.belravel.common.android.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Wrapper of SimpleDateFormat holding the shared date and time formats.
 *
 */
public class DateFormatter {
	
	/**
	 * T and Z are quoted literals, so the trailing Z is matched as text and carries no zone; only
	 * the UTC zone set below makes the parsed instant UTC.
	 */
	public static final SimpleDateFormat DATE_PARSER_ISO_8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
	static {
		// Without this, a parsed string would be read in the device default zone.
		DATE_PARSER_ISO_8601.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	
	// Standard formatters [MONTH DATE, YEAR]
	public static SimpleDateFormat DATE_FORMATTER;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_AUS;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_NO_YEAR;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS;
	public static SimpleDateFormat DATE_FORMATTER_DOW;
	public static SimpleDateFormat DATE_FORMATTER_DOW_US_STYLE;
	public static SimpleDateFormat DATE_FORMATTER_DOW_AUS;
	public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT;
	public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT_NO_YEAR;
	public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS;
	public static SimpleDateFormat DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR;
	public static SimpleDateFormat DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS;
	
	// Spain formatters [DOW DATE MONTH, TIME]
	public static SimpleDateFormat DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_SPAIN;
	public static SimpleDateFormat DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_SPAIN_LFP_TEN;
	public static SimpleDateFormat DATE_FORMATTER_DOW_NO_TIME_NO_YEAR_SPAIN;
	public static SimpleDateFormat DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_SPAIN;
	public static SimpleDateFormat DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_FA;
	public static SimpleDateFormat DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_FA_SPAIN;
	public static SimpleDateFormat DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_FA_SPAIN;
	public static SimpleDateFormat DATE_FORMATTER_HEADLINE_FA;
	public static SimpleDateFormat DATE_FORMATTER_NEWS_SPAIN;
	
	// Android only
	public static SimpleDateFormat DATE_FORMATTER_NUMERIC;
	public static SimpleDateFormat DATE_FORMATTER_NUMERIC_AUS;
	public static SimpleDateFormat DATE_FORMATTER_ISO_8601;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_ONLY;
	public static SimpleDateFormat DATE_FORMATTER_GAME_OVERVIEW_CARD;
	public static SimpleDateFormat DATE_FORMATTER_GAME_OVERVIEW_CARD_NO_DOW;
	public static SimpleDateFormat DATE_FORMATTER_HEADLINE_FA_WOL;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_TIME_SEPARATED;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_ONLY_SEPARATOR;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_TIME;
	public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_YEAR_TIME;
	
	//////////////////////
	// All time formats //
	//////////////////////
	
	public static SimpleDateFormat TIME_FORMATTER;
	public static SimpleDateFormat TIME_FORMATTER_ES;
	public static SimpleDateFormat TIME_FORMATTER_FA;
	public static SimpleDateFormat TIME_FORMATTER_TZ;
	public static SimpleDateFormat TIME_FORMATTER_LFP_TEN;
	public static SimpleDateFormat TIME_FORMATTER_HEADLINE_FA_WOL;
	
	/**
	 * Creates all the date and time formatters
	 */
	static {
		// Standard formatters
		DATE_FORMATTER = new SimpleDateFormat ("MMMMMMMMM d',' yyyy");
		DATE_FORMATTER_MONTH_SHORT = new SimpleDateFormat("MMM d',' yyyy");
		DATE_FORMATTER_MONTH_SHORT_AUS = new SimpleDateFormat("d MMM yyyy");
		DATE_FORMATTER_MONTH_SHORT_NO_YEAR = new SimpleDateFormat("MMM d");
		DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS = new SimpleDateFormat("d MMM");
		DATE_FORMATTER_DOW = new SimpleDateFormat ("EEE',' MMM d',' yyyy");
		DATE_FORMATTER_DOW_US_STYLE = new SimpleDateFormat ("EEE'.' d MMMM',' yyyy");
		DATE_FORMATTER_DOW_AUS = new SimpleDateFormat ("EEE d MMM yyyy");
		// Same pattern as DATE_FORMATTER_DOW, so both produce identical text.
		DATE_FORMATTER_DOW_SHORT = new SimpleDateFormat ("EEE',' MMM d',' yyyy");
		DATE_FORMATTER_DOW_SHORT_NO_YEAR = new SimpleDateFormat("EEE',' MMM d");
		DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS = new SimpleDateFormat("EEE',' d MMM");
		// h is the 12-hour clock and a the AM/PM marker, so 15:05 prints as 3:05 with PM.
		DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR = new SimpleDateFormat("EEE',' MMM d',' h:mm a");
		DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS = new SimpleDateFormat("EEE',' d MMM h:mm a");
		
		// Spain formatters
		DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_SPAIN = new SimpleDateFormat ("EEE',' d MMM',' HH:mm");
		DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_SPAIN_LFP_TEN = new SimpleDateFormat ("EEE',' d MMM',' HH:mm 'hc'");
		// This formatter renders times in the Atlantic/Canary zone rather than the device zone,
		// and the pattern appends the literal hc.
		DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_SPAIN_LFP_TEN.setTimeZone(TimeZone.getTimeZone("Atlantic/Canary"));
		DATE_FORMATTER_DOW_NO_TIME_NO_YEAR_SPAIN = new SimpleDateFormat ("EEE',' d MMM");
		DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_SPAIN = new SimpleDateFormat ("EEE d MMMM',' yyyy");
		// Locale.US keeps day and month names in English whatever the device locale is.
		DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_FA = new SimpleDateFormat ("EEEE',' MMM d HH':'mm", Locale.US);
		DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_FA_SPAIN = new SimpleDateFormat ("EEEE',' MMM d HH':'mm");
		DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_FA_SPAIN = new SimpleDateFormat ("EEEE',' MMM d HH:mm");
		DATE_FORMATTER_HEADLINE_FA = new SimpleDateFormat("EEEE',' MMM d", Locale.US);
		DATE_FORMATTER_NEWS_SPAIN = new SimpleDateFormat("MMM d',' yyyy");
		
		// Android-only
		DATE_FORMATTER_NUMERIC = new SimpleDateFormat("M'/'d'/'yyyy");
		DATE_FORMATTER_NUMERIC_AUS = new SimpleDateFormat("d'/'M'/'yyyy");
		// Only the date part, in the default zone; this does not match the UTC timestamp format
		// that DATE_PARSER_ISO_8601 reads.
		DATE_FORMATTER_ISO_8601 = new SimpleDateFormat("yyyy'-'MM'-'dd");
		DATE_FORMATTER_MONTH_DAY_ONLY = new SimpleDateFormat ("MMM d,");
		DATE_FORMATTER_GAME_OVERVIEW_CARD = new SimpleDateFormat ("EEEE d'/'MM'/'yy");
		DATE_FORMATTER_GAME_OVERVIEW_CARD_NO_DOW = new SimpleDateFormat ("d'/'MM'/'yy");
		DATE_FORMATTER_HEADLINE_FA_WOL = new SimpleDateFormat("EEE d MMM");
		DATE_FORMATTER_MONTH_DAY_TIME_SEPARATED = new SimpleDateFormat("MMM d, h:mm a");
		DATE_FORMATTER_MONTH_DAY_ONLY_SEPARATOR = new SimpleDateFormat("M'/'d");
		DATE_FORMATTER_MONTH_DAY_TIME = new SimpleDateFormat("MMM d - h:mm a");
		DATE_FORMATTER_MONTH_DAY_YEAR_TIME = new SimpleDateFormat("MMM d, yyyy, h:mm a");
		
		//////////////////////
		// All time formats //
		//////////////////////
		TIME_FORMATTER = new SimpleDateFormat ("h':'mm a");
		TIME_FORMATTER_ES = new SimpleDateFormat("HH':'mm");
		TIME_FORMATTER_FA = new SimpleDateFormat("HH':'mm", Locale.US);
		// z appends the short name of the default time zone.
		TIME_FORMATTER_TZ = new SimpleDateFormat ("h':'mm a z");
		TIME_FORMATTER_LFP_TEN = new SimpleDateFormat("HH':'mm 'hc'");
		// Like the LFP_TEN date formatter, times are shown in the Atlantic/Canary zone.
		TIME_FORMATTER_LFP_TEN.setTimeZone(TimeZone.getTimeZone("Atlantic/Canary"));
		// Dot separator and no space before the marker, so 15:05 prints as 3.05PM in an English
		// locale.
		TIME_FORMATTER_HEADLINE_FA_WOL = new SimpleDateFormat("h'.'mma");
	}
	
	/**
	 * Locks on the shared parser so that two threads never run parse on it at once; text that does
	 * not fit the pattern throws ParseException.
	 */
	public static Date parseIso8601(String dateStr) throws ParseException
	{
		synchronized(DATE_PARSER_ISO_8601) {
			return DATE_PARSER_ISO_8601.parse(dateStr); 
		}
	}
	
	/**
	 * Picks the zone-suffixed pattern when includeTimeZone is true and the plain 12-hour pattern
	 * otherwise.
	 */
	public static String formatTime (Date date, boolean includeTimeZone) throws ParseException
	{
		if (includeTimeZone)
		{
			return TIME_FORMATTER_TZ.format(date);
		}
		
		return TIME_FORMATTER.format(date);
	}

	/**
	 * The day-of-week pattern gives the short day and month, while the plain one gives the full
	 * month name.
	 */
	public static String formatDate (Date date, boolean includeDayOfWeek) throws ParseException
	{
		if (includeDayOfWeek)
		{
			return DATE_FORMATTER_DOW.format(date);
		}
		
		return DATE_FORMATTER.format(date);
	}
	
	/**
	 * Formats with whatever formatter the caller supplies, so its locale and zone decide the
	 * output.
	 */
	public static String formatDate(Date date, SimpleDateFormat sdf) throws ParseException {
		return sdf.format(date);
	}
	
	/**
	 * Behaves the same as formatDate(Date, SimpleDateFormat).
	 */
	public static String formatTimeLaLiga(Date date, SimpleDateFormat dateformat) throws ParseException {
		return dateformat.format(date);
	}
	
	/**
	 * Formats the date of the given game start time.
	 */
	public static String formatShortDate(long gameStart) throws ParseException {
		// gameStart is in epoch milliseconds and is wrapped in a Date before formatting.
		return DATE_FORMATTER_DOW_SHORT.format(new Date(gameStart));
	}
	
	/**
	 * Returns the a String representation of the date in the format M/d/yyyy
	 */
	public static String formatNumericDate(Date date) throws ParseException
	{
		return DATE_FORMATTER_NUMERIC.format(date);
	}
	
	/**
	 * Returns the a String representation of the date in the format "MMM d,"
	 */
	public static String formatDateMonthDayOnly(Date date)
	{
		return DATE_FORMATTER_MONTH_DAY_ONLY.format(date);
	}
	
	/**
	 * Returns the a String representation of the date and time in the format given in the pattern string
	 */
	public static String formatDateCustom(Date date, String pattern) throws ParseException{
		// Builds a new formatter on each call in the default locale and zone; the SimpleDateFormat
		// constructor throws IllegalArgumentException for an invalid pattern.
		SimpleDateFormat sdf = new SimpleDateFormat (pattern);
		return sdf.format(date);
	}

	/**
	 * Returns the time elapsed relative to System.currentTimeMillis().
	 * 
	 * @param timestamp in  milliseconds
	 * @return in format NOW, X MINS AGO, X HR AGO, X HRS AGO, or "MMM d, yyyy" if older than 24 hours
	 * @throws ParseException
	 */
	public static String formatDateToString(long timestamp) throws ParseException {
		Date date = new Date(timestamp);
		// A future timestamp gives a negative value, which passes the minute test and yields NOW.
		long timeAgo = System.currentTimeMillis() - timestamp;
		if(withinMinute(timeAgo)){
			return "NOW";
		}
		else if(withinHour(timeAgo)){
			// Integer division rounds down, so 150000 ms becomes 2 MINS AGO, and 60000 ms becomes
			// 1 MINS AGO.
			long numMin = timeAgo/(60*1000);
			return numMin + " MINS AGO";
		}
		else if(within24Hours(timeAgo)){
			// 5400000 ms floors to 1 and takes the singular branch; 7200000 ms gives 2 HRS AGO.
			long numHr = timeAgo/(60*60*1000);
			if(numHr == 1)
				return numHr + " HR AGO";
			else
				return numHr + " HRS AGO";
		}
		else{
			// Reached at 24 hours or more and formatted with the "MMM d, yyyy" pattern.
			return DateFormatter.formatDate(date, DateFormatter.DATE_FORMATTER_MONTH_SHORT);
		}
	}

	/**
	 * The context argument is not used; the call goes straight to the single-argument overload.
	 */
	public static String formatDateToString(Context context, long timestamp) throws ParseException {
		return formatDateToString(timestamp);
	}
	
	private static boolean withinMinute(long timeAgo){
		return timeAgo < 60*1000;
	}
	private static boolean withinHour(long timeAgo){
		return timeAgo < 60*60*1000;
	}
	private static boolean within24Hours(long timeAgo){
		// 24*60*60*1000 is 86400000, which fits in an int, so the constant does not overflow
		// before it is compared with the long.
		return timeAgo < 24*60*60*1000;
	}
}
