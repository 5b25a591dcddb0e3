package com.evmevel.allvideodownloader;

/**
 * What a channel row asks of its presenter: show a channel, follow the theme while attached, and
 * handle a click.
 */
public interface RowUserAction {
    void bind(Channel channel);

    void start();

    void stop();

    void onClick2();
}
