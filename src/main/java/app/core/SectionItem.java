/*
 * A section entry with a label, a kind code, a privately copied child list, a positive count and
 * an enabled flag. The factories set kind to 1 for a section without children and 2 for a section
 * with them.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

public class SectionItem {

    public final String label;
    public final int kind;
    public final List children;
    public final int count;
    public final boolean enabled;

    public SectionItem(String label, int kind, List children, int count, boolean enabled) {
        Checks.checkNotNull(label);
        // A count of zero or below throws, with the bad value appended to the message.
        if (count < 1) throw new IllegalArgumentException(StringDecoder.decode(-2871868955596328L) + count);

        this.label = label;
        this.kind = kind;
        // Copies the caller's children into a new list, so later changes to the caller's list do
        // not show here. A null or empty argument leaves the list empty.
        this.children = new ArrayList<>();
        if (children != null && !children.isEmpty()) {
            this.children.addAll(children);
        }
        this.count = count;
        this.enabled = enabled;
    }

    public static SectionItem single(String label, int count, boolean enabled) {
        Checks.checkNotNull(label);
        return new SectionItem(label, 1, null, count, enabled);
    }

    public static SectionItem withItems(String label, List children, int count, boolean enabled) {
        Checks.checkNotNull(label);
        return new SectionItem(label, 2, children, count, enabled);
    }

    public List getChildren() {
        // Returns a fresh copy, so callers cannot alter the stored children.
        return new ArrayList<>(this.children);
    }

    public int getCount() { return this.count; }

    public String getLabel() { return this.label; }

    public int getKind() { return this.kind; }

    public boolean isEnabled() { return this.enabled; }
}
