/*
 * Holds the text of a node's VideoToken child as videoToken; a null node yields an empty string
 * instead of a parse.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.api.base.SSOResource;

public class VideoToken implements SSOResource
{
    public static final String VIDEO_TOKEN = "VideoToken";

    public VideoToken(Node node)
    {
        if (node == null)
        {
            videoToken = "";
        }
        else
        {
            videoToken = node.getTextForChild(VIDEO_TOKEN);
        }
    }

    public String videoToken;
}
