/*
 * One ad as the ad server describes it: image, click-through and impression URLs, size in dp, type
 * and whether a close button is shown.
 */
package adlib.core.internal.base.model;

public class AdInfo {
    public String imgUrl;
    public String clickUrl;
    public int width;
    public int height;
    public int typeId;
    public String showUrl;
    public boolean showCloseButton;
}
