/*
 * Sets spacing around the items of a RecyclerView laid out in groups of spanCount, using the four
 * margins held in its public fields. getItemOffsets works out how many rows or columns the
 * adapter's items fill and which one the current child sits in. It gives the first of them a
 * leading margin, and it gives the last no trailing margin unless includeEdge is set.
 */
package app.streams;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
   
    public boolean includeEdge;
	public int orientation, spanCount , left, top, right, bottom;
   
    public GridSpacingDecoration(int spanCount, int orientation, int left, int top, int right, int bottom, boolean includeEdge) {
        this. spanCount = spanCount;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
    }
	
    /**
     * The whole count is read from the adapter on every call, so the last-row test follows the
     * data as it grows. spanCount must be non-zero, or the division throws.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
		// remind becomes the number of rows, rounded up: 7 items with spanCount 3 give 7 % 3 = 1,
		// so 7 / 3 = 2 is bumped to 3.
		int rateBig =(itemCount % spanCount);
		int remind = itemCount /spanCount ;
		if(rateBig != 0)remind ++;
        // 1-based row index: adapter position 6 with spanCount 3 gives 6 / 3 + 1 = 3, the last row
        // in the 7-item example.
        int currentItemPos = parent.getChildAdapterPosition(view)/spanCount+1;
		// A child whose layout height is exactly 0 gets no offsets, and neither does any
		// orientation other than 1 or 0.
		if(view.getLayoutParams().height != 0){
			if(orientation == 1) {
				outRect.left = left;
				outRect.right = right;
				//top
				if(currentItemPos == 1 )
					outRect.top = top;
				//bottom
				if(currentItemPos >= remind && !includeEdge)
					return;
				outRect.bottom = bottom;
			}else if(orientation == 0) {
				outRect.top = top;
				outRect.bottom = bottom;
				if(currentItemPos == 1 )
					outRect.left = left;
				if(currentItemPos >= remind && !includeEdge)
					return;
					outRect.right = right;
			}
		}
		
        
    }
}
