/*
 * Turns one schedule or calendar event node into a flat record for display by mapping its
 * attributes and children onto public fields. The main constructor copies raw attributes and
 * decodes short codes through the nested enums' fromString methods. It also collects Button
 * children into EventButton objects, picks a tickets URL from the first of several possible
 * children, and preformats strings from a Date child, a Date attribute and the inherited date. The
 * other constructors run it first and only then set the feature flag or attach game stats.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Opponent;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GameEventCombinedData extends UtcEvent implements Serializable{

	private static final long serialVersionUID = 8302331811785044197L;
	public enum Type
    {
        CURRENT,
		SCHEDULED,
		FINAL,
		BYE,
		EVENT;

		/**
		 * Checks E case-insensitively first, then single letters case-sensitively and full names
		 * case-insensitively. Anything else falls through to FINAL, so "s" gives FINAL while
		 * "scheduled" gives SCHEDULED.
		 */
		public static Type fromString(String s)
		{
			if(s.equalsIgnoreCase("E"))
			{
				return EVENT;
			}
			if(s.equals("S") || s.equalsIgnoreCase("Scheduled"))
			{
				return SCHEDULED;
			}
			else if(s.equals("C") || s.equalsIgnoreCase("Current"))
			{
				return CURRENT;
			}
			else if(s.equals("B") || s.equalsIgnoreCase("Bye"))
			{
				return BYE;
			}
			return FINAL;
		}
	}

	public enum EventType{
		NFL,
		NHL,
		NBA,
		MLL,
		HOCKEY,
		BASKETBALL,
		SPECIAL,
		MLS,
		ALL,
		OTHERS,
		S;

		/**
		 * Uses exact, case-sensitive matches only, and any unmatched code such as "nba" becomes
		 * SPECIAL, so ALL and OTHERS are never produced here.
		 */
		public static EventType fromString(String s)
		{
			if(s.equals("NHL"))
			{
				return NHL;
			}
			if(s.equals("NBA"))
			{
				return NBA;
			}
			if(s.equals("NFL"))
			{
				return NFL;
			}
			if(s.equals("MLL"))
			{
				return MLL;
			}
			if(s.equals("H"))
			{
				return HOCKEY;
			}
			if(s.equals("B"))
			{
				return BASKETBALL;
			}
			if(s.equals("MLS"))
			{
				return MLS;
			}
			if(s.equals("S")){
				return S;
			}
			return SPECIAL;
		}
	}


	public enum DetailType{

		WEB,
		NATIVE;

		/**
		 * Only the exact code W selects WEB; every other value, including empty text, selects
		 * NATIVE.
		 */
		public static DetailType fromString(String s)
		{
			if(s.equals("W")){
				return WEB;
			}
			return NATIVE;
		}
	}

	public enum LinkType
	{
		TICKET,
		DEFAULT;

		/**
		 * Only the exact text TICKETS maps to TICKET; everything else maps to DEFAULT.
		 */
		public static LinkType fromString(String s)
		{
			switch(s){
				case "TICKETS":
					return TICKET;
				default:
					return DEFAULT;
			}
		}
	}

	public static class EventButton{

		public EventButton(Node node)
		{
			this.title = node.getTextForChild("Title");
			// URL takes priority over Url, and with neither child ycUrl stays null.
			if(node.hasChildWithName("URL")) {
				ycUrl = new YCUrl(node.getTextForChild("URL"));
			}else if(node.hasChildWithName("Url")) {
				ycUrl = new YCUrl(node.getTextForChild("Url"));
			}
			ImageURL = node.getTextForChild("ImageURL");
			linkType = LinkType.fromString(node.getTextForChild("LinkType"));
		}
		
		public String title;
		public String ImageURL;
		public YCUrl ycUrl;
		public LinkType linkType;
				
	}

	public enum ItemType {
		EVENT,
		GAME;

		/**
		 * Only G marks a game; any other value is treated as an event.
		 */
		public static ItemType fromString(String s)
		{
			switch(s){
				case "G":
					return GAME;
				default:
					return EVENT;
			}
		}
	}

	public String id;
	public String seasonType;

	public String title;
	public String description;
	public String gameState;
	public String state;
	public String tv;
	public String homeScore;
	public String awayScore;
	public String clock;
	public String quarter;
	public String down;
	public String week;
	public String downDistance;
	public String yardLine;
	public String itemTypeString;
	public String eventTypeString;
	public String image_url ;
	public String icon_url;
	public String url;

	public Type type;
	public ItemType itemType;
	public EventType event_type;

	public String subVenue;

	// tickets
	public String tickets_url;
	public boolean has_tickets_link; // if has Tickets node, this is whether the Tickets node has a "HasLink" attribute set to true; if Tickets node doesn't exist, will be false
	public String tickets_label; // if has Tickets node, this is the 'Label' attribute of the Tickets node

	// buttons
	public ArrayList<EventButton> buttonsList = new ArrayList<EventButton>();

	public String venueDateTimestamp;
	public String venueDateNumeric;
	public String venueDateText;

	public String venueDateTimeNumeric;
	public String dow_month;
	public String dow_time;
	public String event_month;
	public String event_month_year;

	public String venueDateTime;
	public String venueDate;
	public String venueTime;
	public String team;
	public boolean is_home;
	public String network;
	public String result;
	public String short_result;
	public Opponent opponent;
	public boolean show_time;
	public ScheduleGameStats game;
	public DetailType detail_type;

	public boolean hasDateChild = false;
	public boolean is_feature;
	/**
	 * These start empty and are filled only when the inherited date is set, so display code gets a
	 * string rather than null.
	 */
	public String month_short = "";
	public String day = "";
	public boolean thumb_loaded;


	/**
	 * Runs the full parse first and then records whether the event is featured.
	 */
	public GameEventCombinedData(Node node, boolean is_feature) throws ParseException {
		this(node);
		this.is_feature = is_feature;
	}

	public GameEventCombinedData(Node node) throws ParseException{
		
		// The date field checked at the end of this constructor is inherited from UtcEvent and is
		// not assigned anywhere in this class.
		super(node);
		
		id = node.getAttributeWithName("Id");
		seasonType = node.getAttributeWithName("SeasonTypeString");
		title = node.getAttributeWithName("Title");

		description = node.getAttributeWithName("Description");
		gameState = node.getAttributeWithName("GameState");
		state = node.getAttributeWithName("State");
		tv = node.getAttributeWithName("TV");
		homeScore = node.getAttributeWithName("HomeScore");
		awayScore = node.getAttributeWithName("AwayScore");

		clock = node.getAttributeWithName("Clock");
		quarter = node.getAttributeWithName("Quarter");

		down = node.getAttributeWithName("Down");
		week = node.getAttributeWithName("Week");
		downDistance = node.getAttributeWithName("DownDistance");
		yardLine = node.getAttributeWithName("YardLine");
		itemTypeString = node.getAttributeWithName("ItemTypeString");
		eventTypeString = node.getAttributeWithName("EventTypeString");

		image_url = node.getTextForChild("ImageUrl");
		icon_url = node.getTextForChild("IconUrl");
		url = node.getTextForChild("Url");

		// Type, ItemType and EventType codes pass through their fromString methods, so unknown
		// codes default to FINAL, EVENT and SPECIAL respectively.
		type = Type.fromString(node.getAttributeWithName("Type"));
		itemType = ItemType.fromString( node.getAttributeWithName("ItemType" ) );
		event_type = EventType.fromString(node.getAttributeWithName("EventType"));

		subVenue = node.getTextForChild("SubVenue");

		// Buttons xml children
		if (node.hasChildWithName("Buttons"))
		{
			Node buttonsNode = node.getChildWithName("Buttons");

			// Buttons keep document order, and an empty Buttons node leaves the list empty.
			for(Node buttonNode : buttonsNode.getChildrenWithName("Button"))
			{
				buttonsList.add(new EventButton(buttonNode));
			}
		}

		// The tickets URL sources are tried in the order Tickets/Link, TicketsDeepLinkUrl,
		// DeepLinkUrl, and only the first one present is used. has_tickets_link and tickets_label
		// are set only from a Tickets node.
		if (node.hasChildWithName("Tickets"))
		{
			Node ticketsNode = node.getChildWithName("Tickets");
			has_tickets_link = ticketsNode.getBooleanAttributeWithName("HasLink");
			tickets_label = ticketsNode.getAttributeWithName("Label");

            tickets_url = ticketsNode.getTextForChild("Link");
		}

		else if(node.hasChildWithName("TicketsDeepLinkUrl")) {
			this.tickets_url = node.getTextForChild("TicketsDeepLinkUrl");
		}

		else if(node.hasChildWithName("DeepLinkUrl")) {
			this.tickets_url = node.getTextForChild("DeepLinkUrl");
		}

		// A Date child supplies the raw Timestamp and its Numeric and Text attributes. It also
		// supplies derived strings: a time from DateFormatter, the full weekday with short month
		// and two-digit day, the short month alone, and the short month with a four-digit year.
		if(node.hasChildWithName("Date"))
		{
			hasDateChild = true;

			String tmpTimestamp = node.getChildWithName("Date").getAttributeWithName("Timestamp");
			this.venueDateTimestamp = tmpTimestamp;

			Date tmpdate = DateFormatter.parseIso8601(tmpTimestamp);

			this.venueDateNumeric = node.getChildWithName("Date").getAttributeWithName("Numeric");
			this.venueDateText = node.getChildWithName("Date").getAttributeWithName("Text");
			this.venueDateTimeNumeric = DateFormatter.formatTime(tmpdate, false);
			// These formatters use the device's default locale, unlike the Locale.US ones further
			// down, so month and weekday names follow the user's language.
			this.dow_month = new SimpleDateFormat("EEEE, MMM dd").format(tmpdate);
			this.event_month = new SimpleDateFormat("MMM").format(tmpdate);
			this.event_month_year = new SimpleDateFormat("MMM, yyyy").format(tmpdate);
		}

		// A Date attribute, separate from the Date child, sets venueDateTime to the raw text and
		// venueDate to the weekday, month and day. It sets venueTime to a 12-hour clock with an
		// AM/PM marker, so 19:05 is shown as 7:05 PM.
		if(node.hasAttributeWithName("Date"))
		{
			Date tmpdate = DateFormatter.parseIso8601( node.getAttributeWithName("Date") );

			this.venueDateTime = node.getAttributeWithName("Date");
			this.venueDate = new SimpleDateFormat("EEEE, MMM dd").format(tmpdate);
			SimpleDateFormat displayFormat = new SimpleDateFormat("h:mm a");
			this.venueTime = displayFormat.format(tmpdate);
		}

		team = node.getAttributeWithName("Team");
		is_home = node.getBooleanAttributeWithName("Home");
		network = node.getAttributeWithName("Network");
		result = node.getAttributeWithName("Result");
		short_result = node.getAttributeWithName("ShortResult");

		opponent = new Opponent(node.getChildWithName("Opponent"));

		// ShowTime decides below whether dow_time shows the weekday and time or the text TBA.
		show_time = node.getBooleanAttributeWithName("ShowTime");
		detail_type = DetailType.fromString(node.getAttributeWithName("DetailType"));

		// month_short and day use Locale.US, so they stay English whatever the device language;
		// the pattern d prints the day without padding, for example 5 rather than 05.
		if(this.date != null){
			month_short = DateFormatter.formatDate(this.date, new SimpleDateFormat("MMM", Locale.US));
			day = DateFormatter.formatDate(this.date, new SimpleDateFormat("d", Locale.US));
			if(show_time)
				dow_time =  DateFormatter.formatDateCustom(this.date, "EEEE h':'mm a");
			else
				dow_time = "TBA";
		}
	}

	/**
	 * Parses the node as usual and then attaches the supplied game stats, which the node parse
	 * never sets.
	 */
	public GameEventCombinedData(Node node, ScheduleGameStats tmpGame) throws ParseException{
		this(node);
		this.game = tmpGame;
	}
}
