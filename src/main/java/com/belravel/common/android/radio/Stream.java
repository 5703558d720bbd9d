package com.belravel.common.android.radio;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * This is the data structure response for the Radio module requests. 
 *
 */
public class Stream implements Serializable{
    
	/**
	 * Valid types of streams
	 */
	public static enum Type 
	{
		ALWAYS, 
		GAME, 
		EVENT;
		
		/**
		 * Exact, case-sensitive match: "A" gives ALWAYS, "E" gives EVENT, and every other value,
		 * including lowercase, gives GAME. A null input throws NullPointerException.
		 */
		public static Type fromString(String in)
		{
			if (in.equals("A"))
			{
				return ALWAYS;
			}
			
			else if (in.equals("E"))
			{
				return EVENT;
			}
			
			else
			{
				return GAME;
			}			
		}
	}
	
	/**
	 * Valid type of streams (BelraVel URL streams or audio stream)
	 */
	public static enum StreamType 
	{
		YCURL, 
		AUDIO;
		
		/**
		 * Only an exact "Y" gives YCURL. Every other value becomes AUDIO, and null throws
		 * NullPointerException.
		 */
		public static StreamType fromString(String in)
		{
			if (in.equals("Y"))
			{
				return YCURL;
			}
			
			else
			{
				return AUDIO;
			}			
		}
	}
	
	/**
	 * Changing this value makes previously serialized Stream objects fail to deserialize.
	 */
	private static final long serialVersionUID = 41924004376374563L;
    
    /*
     * Stream Id
     */
    public String id;
    
    /*
     * Stream Event Type
     */
    public Type type;
    
    /*
     * Stream Type
     */
    public StreamType streamType;
    
    /**
     * Indicates whether the stream is enabled
     */
    public boolean is_enabled;
    
    /**
     * Indicates whether the stream is playing
     */
    public boolean is_playing;
    
    /**
     * Indicates whether the stream is authorized
     */
    public boolean authorized;
    
    /**
     * Indicates whether the stream is fenced
     */
    public boolean is_fenced;
    
    /**
     * Defines how fencing should be applied: client or server
     */
    public FenceType fence_type;
    
    /**
     * Indicates whether the stream configured to show in Home Button 
     */
    public boolean showInHomeButton;
    
    /**
     * Latitude of the fence center
     */
    public double center_lat;
    
    /**
     * Longitude of the fence center
     */
    public double center_long;
    
    /**
     * Radius of the fence
     */
    public int radius;
    
    /**
     * The stream label
     */
    public String label;
    
    /**
     * The stream description
     */
    public String description;
    
    /**
     * The stream Url 
     */
    public String url;
    
    /**
     * The stream MediaItem
     */
    public MediaItem item;
    
    /*
     * Stream initializer
     */
    public Stream(Node node) {
    	this.id = node.getAttributeWithName("Id");
    	this.type = Type.fromString(node.getAttributeWithName("Type"));
    	this.streamType = StreamType.fromString(node.getAttributeWithName("StreamType"));
    	this.is_enabled = node.getBooleanAttributeWithName("Enabled");
    	this.is_fenced = node.getBooleanAttributeWithName("Fenced");
		// The fence type is parsed even when the stream is not fenced.
		this.fence_type = FenceType.fromString(node.getAttributeWithName("FenceType"));
		this.showInHomeButton =  node.getBooleanAttributeWithName("ShowInHomeButton");
    	
    	this.item = new MediaItem(node.getChildWithName("MediaItem"));
    	
    	// Fence coordinates are read only when Fenced is true and a Fence child exists. Otherwise
    	// center_lat, center_long and radius stay 0. A malformed number throws
    	// NumberFormatException out of the constructor.
    	if(this.is_fenced)
    	{
	    	if(node.hasChildWithName("Fence"))
	    	{
		    	this.center_lat = Double.parseDouble(node.getChildWithName("Fence").getAttributeWithName("Lat"));
		    	this.center_long = Double.parseDouble(node.getChildWithName("Fence").getAttributeWithName("Long"));
		    	this.radius = Integer.parseInt(node.getChildWithName("Fence").getAttributeWithName("Radius"));
	    	}
    	}
    	
    	this.label = node.getTextForChild("Label");
    	this.description = node.getTextForChild("Description");
    	this.url = node.getTextForChild("Url");
    }
    
    /**
     * The URL-based constructors leave streamType, fence_type and item null, and authorized and
     * is_playing false.
     */
    public Stream (String url)
    {
    	this.id = "1";
    	this.type = Type.ALWAYS;
    	this.is_enabled = true;
    	this.is_fenced = false;
    	
    	this.label = "";
    	this.description = "";
    	
    	this.url = url;
    }
    
    /*
     * Stream initializer; the two boolean arguments are ignored
     */
    public Stream (String url, String streamId, boolean authorized, boolean is_playing) {
    	this.id = streamId;
    	this.type = Type.ALWAYS;
    	this.is_enabled = true;
    	this.is_fenced = false;
    	
    	this.label = "";
    	this.description = "";
    	
    	this.url = url;
    }
    
    /*
     * Stream initializer
     */
    public Stream (String url, String streamId) {
    	this.id = streamId;
    	this.type = Type.ALWAYS;
    	this.is_enabled = true;
    	this.is_fenced = false;
    	
    	this.label = "";
    	this.description = "";
    	
    	this.url = url;
    }
    
    /**
     * Valid fence types for streams
     */
    public static enum FenceType 
    {
    	SERVER, 
    	@Deprecated
    	CLIENT;
    	/**
    	 * Only "C" selects CLIENT. "S" and any other value fall back to SERVER, and null throws
    	 * NullPointerException.
    	 */
    	public static FenceType fromString(String in) {
    		if (in.equals("S")) {
    			return SERVER;
    		} else if (in.equals("C")) {
    			return CLIENT;
    		} else {
    			return SERVER;
    		}
    	}
    }
}
