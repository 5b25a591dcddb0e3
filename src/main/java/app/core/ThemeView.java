package app.core;

/**
 * Contract for showing, hiding, sizing and coloring a themed view.
 */
public interface ThemeView {
    void show();

    void hide();

    void expand();

    void collapse();

    void setHeight(int height);

    void setTextPrimaryColorRes(int colorRes);
}
