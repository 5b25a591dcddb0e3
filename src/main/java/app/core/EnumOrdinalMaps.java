/*
 * Lookup tables that map the ordinal of each filter or sort enum constant to a fixed 1-based
 * number. All four are filled once in the static initializer. Callers index an array with
 * constant.ordinal(), so the number they get does not depend on where the constant is declared in
 * its enum.
 */
package app.core;

import com.milevik.app.ContentTypeFilter;
import com.milevik.app.DurationFilter;
import com.milevik.app.SortOrder;
import com.milevik.app.UploadDateFilter;

public abstract class EnumOrdinalMaps {


    /**
     * Any constant not assigned below keeps the default 0, so 0 means unmapped.
     */
    public static final int[] sortOrderMap;
    public static final int[] uploadDateMap;
    public static final int[] contentTypeMap;
    public static final int[] durationFilterMap;

    static  {
        // Each array is sized from values().length, so every ordinal is a valid index. For
        // example, DurationFilter.Long yields 3 whatever its position in the enum.
        durationFilterMap = new int[DurationFilter.values().length];
        durationFilterMap[DurationFilter.Default.ordinal()] = 1;
        durationFilterMap[DurationFilter.Short.ordinal()] = 2;
        durationFilterMap[DurationFilter.Long.ordinal()] = 3;
        uploadDateMap = new int[UploadDateFilter.values().length];
        uploadDateMap[UploadDateFilter.Default.ordinal()] = 1;
        uploadDateMap[UploadDateFilter.LastHour.ordinal()] = 2;
        uploadDateMap[UploadDateFilter.LastDay.ordinal()] = 3;
        uploadDateMap[UploadDateFilter.LastWeek.ordinal()] = 4;
        uploadDateMap[UploadDateFilter.LastMonth.ordinal()] = 5;
        uploadDateMap[UploadDateFilter.LastYear.ordinal()] = 6;
        contentTypeMap = new int[ContentTypeFilter.values().length];
        contentTypeMap[ContentTypeFilter.Default.ordinal()] = 1;
        contentTypeMap[ContentTypeFilter.LiveOnly.ordinal()] = 2;
        contentTypeMap[ContentTypeFilter.ChannelOnly.ordinal()] = 3;
        contentTypeMap[ContentTypeFilter.PlaylistOnly.ordinal()] = 4;
        sortOrderMap = new int[SortOrder.values().length];
        sortOrderMap[SortOrder.Default.ordinal()] = 1;
        sortOrderMap[SortOrder.Relevance.ordinal()] = 2;
        sortOrderMap[SortOrder.UploadDate.ordinal()] = 3;
        sortOrderMap[SortOrder.ViewCount.ordinal()] = 4;
        sortOrderMap[SortOrder.Rating.ordinal()] = 5;
    }

}
