// Replacement for bizcal.common.Event (bizcal calendar library), written from its callers in this tree.
package bizcal.common;

import java.awt.Color;
import java.util.Date;
import javax.swing.ImageIcon;

/**
 * An event shown by a calendar view. Subclasses give its texts, color and icon.
 */
public class Event {

    private Date start;
    private Date end;
    private boolean showTime = true;
    private boolean editable = true;

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    /**
     * Whether the view writes the start time before the summary.
     */
    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Whether the event may be moved or resized with the mouse.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public Color getColor() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public ImageIcon getIcon() {
        return null;
    }

    public String getSummary() {
        return null;
    }

    public String getToolTip() {
        return null;
    }
}
