/*
 * Base resolver that turns a StreamRequest into an item id. resolve asks lookupCache first, and
 * any value other than -1 is used as the id immediately. Otherwise fetchStreamInfo supplies a
 * CacheEntry. Its id is copied onto the request, and in some cases so are its URL, expiry, cached
 * flag and size. addStream then registers the request and its resolvedId is returned. Subclasses
 * supply both lookups.
 */
package app.queue

import app.model.StreamType
import app.strings.StringDecoder
import app.util.KeyUtils
import java.time.OffsetDateTime

abstract class StreamResolver : Resolver {

    private fun applyResolvedInfo(request: StreamRequest) {
        // A missing entry throws IllegalStateException, so resolve neither adds the stream nor
        // returns.
        val entry = fetchStreamInfo(request.id, request.source) ?: throw IllegalStateException(StringDecoder.decode(-321216727520808L))

        request.setItemId(entry.itemId)

        // When KeyUtils.isFixed accepts the key, only the item id is copied and URL, expiry,
        // cached flag and size stay as they are.
        if (KeyUtils.isFixed(request.key)) {
            return
        }

        // A resolved URL is considered "fresh" if the request has a cached URL and the force
        // refresh is not enabled on the request.
        val isUrlFresh = request.cachedUrl != null && request.forceRefresh != true

        // If the item has expiry information and the existing URL is not fresh, replace it with
        // the item data.
        if (entry.expiry != null && !isUrlFresh) {
            request.setExpiry(entry.expiry)
            request.setUrl(entry.url)
            request.setCached(entry.cached)
        }

        // Size is filled only if the entry's size is positive and the request's is negative: entry
        // 2048 with request -1 gives 2048, while request 0 is kept.
        if (entry.size > 0 && request.size < 0) {
            request.setSize(entry.size)
        }
    }

    abstract fun lookupCache(request: StreamRequest): Long

    override fun resolve(request: StreamRequest): Long {
        // Look up the item ID; if none is found, fetch the stream info instead.
        val id = lookupCache(request)
        // -1 is the not-found value that triggers a fresh fetch.
        if (id != -1L) {
            request.setItemId(id)
            return id
        }

        applyResolvedInfo(request)

        // addStream runs after the info is applied, so it sees the updated request.
        addStream(request)
        return request.resolvedId
    }

    abstract fun fetchStreamInfo(id: Int, source: String): CacheEntry?

    class CacheEntry(
        var itemId: Long,
        var type: StreamType,
        var url: String?,
        var expiry: OffsetDateTime?,
        var cached: Boolean?,
        var size: Long
    ) {


        // Compares the same six fields that hashCode combines, so equal entries hash equally.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheEntry) return false

            if (itemId != other.itemId) return false
            if (type != other.type) return false
            if (url != other.url) return false
            if (expiry != other.expiry) return false
            if (cached != other.cached) return false
            if (size != other.size) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (expiry?.hashCode() ?: 0)
            result = 31 * result + (cached?.hashCode() ?: 0)
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(-320645496870440L) + itemId + StringDecoder.decode(-320744281118248L) + type + StringDecoder.decode(-320804410660392L) + url + StringDecoder.decode(-320894604973608L) + expiry + StringDecoder.decode(-320954734515752L) + cached + StringDecoder.decode(-321079288567336L) + size + ')'
        }
    }


}
