package com.evmevel.allvideodownloader;

/**
 * The autoplay lookup for one id: its kind and, once loaded, the id of the video to play next.
 */
public final class AutoPlayResult {
    public enum ResultKind {
        IDLE,
        LOADING,
        LOADED,
        FAILURE
    }

    public static final Factory Companion = new Factory();

    private final String id;
    private final ResultKind kind;
    private final String url;

    private AutoPlayResult(String id, ResultKind kind, String url) {
        this.id = id;
        this.kind = kind;
        this.url = url;
    }

    public String getId() {
        return this.id;
    }

    public ResultKind getKind() {
        return this.kind;
    }

    public String getUrl() {
        return this.url;
    }

    public static final class Factory {
        private Factory() {
        }

        public AutoPlayResult createIdle(String id) {
            return new AutoPlayResult(id, ResultKind.IDLE, null);
        }

        public AutoPlayResult createLoading(String id) {
            return new AutoPlayResult(id, ResultKind.LOADING, null);
        }

        public AutoPlayResult createSuccess(String id, String videoUrl) {
            return new AutoPlayResult(id, ResultKind.LOADED, videoUrl);
        }

        public AutoPlayResult createFailure(String id) {
            return new AutoPlayResult(id, ResultKind.FAILURE, null);
        }
    }
}
