/*
 * Turns custom list tags met while parsing HTML into plain-text bullets or numbers appended to the
 * output. A "ulu" or "ol" tag only records the list kind, and each "liu" tag writes a prefix on
 * one call and skips the next. The handler is called once when a tag opens and once when it
 * closes, and the opening flag is not read, so the alternation stands in for it. All state sits in
 * one instance's fields and carries across every list in the same parse.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public final class HtmlListTagHandler implements Html.TagHandler {

    /**
     * True when the next "liu" call starts an item; each "liu" call flips it.
     */
    private boolean expectingItemStart = true;
    /**
     * Only the very first item written skips the leading newline.
     */
    private boolean firstItemWritten = false;
    private String listType = null;
    /**
     * Numbering starts at 1 and is never reset by a new list tag.
     */
    private int listIndex = 1;

    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("ulu".equals(tag)) {
            listType = "ulu";
        } else if ("ol".equals(tag)) {
            listType = "ol";
        }

        if ("liu".equals(tag)) {
            if ("ulu".equals(listType)) {
                if (expectingItemStart) {
                    String bullet;
                    if (!firstItemWritten) {
                        bullet = "\u2022 ";
                        firstItemWritten = true;
                    } else {
                        bullet = "\n\t\u2022 ";
                    }
                    output.append(bullet);
                    expectingItemStart = false;
                } else {
                    expectingItemStart = true;
                }
            } else {
                // Any list kind other than "ulu", including none seen yet, is numbered: two items
                // give "\t1. " then "\n\t2. ".
                if (expectingItemStart) {
                    String prefix;
                    if (!firstItemWritten) {
                        prefix = "\t";
                        firstItemWritten = true;
                    } else {
                        prefix = "\n\t";
                    }
                    output.append(prefix).append(String.valueOf(listIndex)).append(". ");
                    expectingItemStart = false;
                    listIndex++;
                } else {
                    expectingItemStart = true;
                }
            }
        }
    }
}
