/*
 * Contract that maps a search query to suggestion strings.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface YoutubeSuggestionApi {
   List<String> getSuggestions(String query);
}
