/*
 * Chooses a carousel arrangement for one child view and turns it into keylines. h0 derives item
 * sizes from the child's measured size, its margins and dimension resources. It then builds one
 * CarouselKeylineStateList for each mix of a search count and the counts in the two arrays, and
 * keeps the cheapest. The chosen counts and sizes are laid out from position 0, and each keyline,
 * from a head just before the space to a tail just past it, goes to the builder whose result is
 * returned.
 */
package app.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.n_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.a_2;
import com.fenvetro.worksschememonitoring.R;

/**
 * Carousel strategy that searches the item arrangements for the one that best fits the available
 * space and builds the keylines from it.
 */
public final class CarouselKeylineProvider extends n_2 {
  // Number of large items to use in each internal keyline arrangement.
  public static final int[] LARGE_ITEM_COUNTS = new int[] {1};
  // Number of small items to use in each internal keyline arrangement.
  public static final int[] SMALL_ITEM_COUNTS = new int[] {1, 0};

  @Override
  public final a_2 h0(Carousel carousel, View child) {
    CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) carousel;

    // Available space along the scrolling axis.
    float maskSize =
        carouselLayoutManager.M0()
            ? carouselLayoutManager.n
            : carouselLayoutManager.o;

    // Margins and measured size of the child along the scrolling axis.
    ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.n_2) child.getLayoutParams();
    // The margin sum is added to every derived size below and subtracted again when the mask
    // fractions are computed.
    float viewMinSize =
        carouselLayoutManager.M0()
            ? layoutParams.leftMargin + layoutParams.rightMargin
            : layoutParams.topMargin + layoutParams.bottomMargin;
    float viewMaxSize =
        carouselLayoutManager.M0()
            ? child.getMeasuredWidth()
            : child.getMeasuredHeight();

    // viewMediumSize and viewMinLarge are the same sums as smallItemMin and smallItemMax below;
    // viewMinLarge also reserves room when the lower search bound is computed.
    float viewMediumSize =
        viewMinSize + child.getContext().getResources().getDimension(
            R.dimen.m3_carousel_small_item_size_min);
    float viewMinLarge =
        viewMinSize + child.getContext().getResources().getDimension(
            R.dimen.m3_carousel_small_item_size_max);
    // The large size is the child plus its margins, capped so one large item never exceeds
    // maskSize.
    float largeItemWidth = Math.min(viewMaxSize + viewMinSize, maskSize);

    float smallItemWidth = viewMaxSize / 3f + viewMinSize;
    float smallItemMin =
        viewMinSize + child.getContext().getResources().getDimension(
            R.dimen.m3_carousel_small_item_size_min);
    float smallItemMax =
        viewMinSize + child.getContext().getResources().getDimension(
            R.dimen.m3_carousel_small_item_size_max);

    // A third of the measured size plus margins, clamped into the resource range: with a measured
    // size of 300, no margins and a range of 40 to 56, the 100 is cut to 56.
    float smallItemSize;
    if (smallItemWidth < smallItemMin) {
      smallItemSize = smallItemMin;
    } else {
      smallItemSize = smallItemWidth > smallItemMax ? smallItemMax : smallItemWidth;
    }

    // Holds the mean of the large and small sizes: 300 and 56 give 178.
    float minSmallItemCount = (largeItemWidth + smallItemSize) / 2f;
    // Takes the largest entry of SMALL_ITEM_COUNTS, which is 1 for {1, 0}; minLargeSize below is
    // the last entry of LARGE_ITEM_COUNTS, also 1.
    int minSmallSize = CarouselKeylineProvider.SMALL_ITEM_COUNTS[0];
    for (int size : CarouselKeylineProvider.SMALL_ITEM_COUNTS) {
      minSmallSize = Math.max(minSmallSize, size);
    }
    int minLargeSize =
        CarouselKeylineProvider.LARGE_ITEM_COUNTS[
            CarouselKeylineProvider.LARGE_ITEM_COUNTS.length - 1];

    // Lower search bound: the space left after reserving minSmallItemCount and viewMinLarge, times
    // their counts, divided by the large size and floored, never below 1. With maskSize 1000 and
    // the sizes above, (1000 - 178 - 56) / 300 = 2.55 gives 2.
    int maxLargeItemCount =
        (int)
            Math.max(
                1,
                Math.floor(
                    (maskSize - minSmallItemCount * minSmallSize - minLargeSize * viewMinLarge)
                        / largeItemWidth));
    // Upper search bound: enough large items to cover the space, so 1000 / 300 rounds up to 4.
    int minLargeItemCount = (int) Math.ceil(maskSize / largeItemWidth);

    // Search counts run down from the upper bound to the lower one inclusive, so bounds of 4 and 2
    // give {4, 3, 2}.
    int maxSearchCount = minLargeItemCount - maxLargeItemCount + 1;
    int[] searchCounts = new int[maxSearchCount];
    for (int i = 0; i < searchCounts.length; i++) {
      searchCounts[i] = minLargeItemCount - i;
    }

    // Each candidate takes the next index, starting at 1, in the order the loops visit them, which
    // gives two candidates per search count.
    int keylineStateIndex = 1;

    // Keep the arrangement with the lowest cost; a cost of zero ends the search.
    CarouselKeylineStateList currentBestKeylineStateList = null;
    search:
    for (int searchCount : searchCounts) {
      for (int smallItemCount : CarouselKeylineProvider.SMALL_ITEM_COUNTS) {
        for (int largeItemCount : CarouselKeylineProvider.LARGE_ITEM_COUNTS) {
          CarouselKeylineStateList keylineStateList =
              new CarouselKeylineStateList(
                  keylineStateIndex++,
                  smallItemSize,
                  viewMediumSize,
                  viewMinLarge,
                  largeItemCount,
                  minSmallItemCount,
                  smallItemCount,
                  largeItemWidth,
                  searchCount,
                  maskSize);
          float cost = keylineStateList.cost;
          // The strict comparison keeps the earliest of equal-cost candidates, so higher search
          // counts win ties, and within one search count a small count of 1 beats 0.
          if (currentBestKeylineStateList == null
              || cost < currentBestKeylineStateList.cost) {
            currentBestKeylineStateList = keylineStateList;

            // A zero-cost candidate ends all three loops at once through the label.
            if (cost == 0f) {
              break search;
            }
          }
        }
      }
    }

    // End items are the gone-size dimension plus margins. Centering one half a size before 0 and
    // one half a size past maskSize puts each just outside the space.
    float extraSmallSize =
        child.getContext().getResources().getDimension(R.dimen.m3_carousel_gone_size)
            + viewMinSize;
    float halfExtraSmallSize = extraSmallSize / 2f;
    float extraSmallHeadCenter = 0f - halfExtraSmallSize;

    float largeStartCenter = currentBestKeylineStateList.largeSize / 2f + 0f;
    int largeCount = currentBestKeylineStateList.largeCount;
    float largeSize = currentBestKeylineStateList.largeSize;
    // Large items are packed from 0. With a size of 300 and two of them, the centers are 150 and
    // 450 and largeEnd is 600. Using max(0, count - 1) keeps the end center on the start center
    // when the count is 0.
    float largeEndCenter = Math.max(0, largeCount - 1) * largeSize + largeStartCenter;
    float largeEnd = largeSize / 2f + largeEndCenter;

    int mediumCount = currentBestKeylineStateList.mediumCount;
    // Without a medium item, its center and end fall back to the large block's. A medium size of
    // 178 after a largeEnd of 600 gives a center of 689 and an end of 778.
    float mediumCenter = largeEndCenter;
    if (mediumCount > 0) {
      mediumCenter = currentBestKeylineStateList.mediumSize / 2f + largeEnd;
    }
    float mediumEnd =
        mediumCount > 0 ? currentBestKeylineStateList.mediumSize / 2f + mediumCenter : largeEnd;

    int smallCount = currentBestKeylineStateList.smallCount;
    // Small items start right after the medium end, so a small size of 56 after 778 puts the first
    // center at 806.
    float smallStartCenter =
        smallCount > 0 ? currentBestKeylineStateList.smallSize / 2f + mediumEnd : mediumCenter;

    float extraSmallTailCenter = maskSize + halfExtraSmallSize;

    // Each mask is one minus the item's size above margins as a share of the large item's: with no
    // margins, a 56 item against a 300 large one gets about 0.81. Large keylines are passed 0.
    float extraSmallMask = 1f - (extraSmallSize - viewMinSize) / (largeSize - viewMinSize);
    float smallMask =
        1f - (currentBestKeylineStateList.smallSize - viewMinSize) / (largeSize - viewMinSize);
    float mediumMask =
        1f - (currentBestKeylineStateList.mediumSize - viewMinSize) / (largeSize - viewMinSize);

    a_2.a_3 builder = new a_2.a_3(largeSize);
    builder.a(extraSmallHeadCenter, extraSmallMask, extraSmallSize, false);
    // Only large keylines are passed true; each loop is skipped when its size is not positive.
    if (largeCount > 0 && !(largeSize <= 0f)) {
      for (int i = 0; i < largeCount; i++) {
        builder.a(i * largeSize + largeStartCenter, 0f, largeSize, true);
      }
    }
    if (mediumCount > 0) {
      builder.a(mediumCenter, mediumMask, currentBestKeylineStateList.mediumSize, false);
    }
    if (smallCount > 0) {
      float smallSize = currentBestKeylineStateList.smallSize;
      if (!(smallSize <= 0f)) {
        for (int i = 0; i < smallCount; i++) {
          builder.a(i * smallSize + smallStartCenter, smallMask, smallSize, false);
        }
      }
    }
    // The tail keyline is added last, mirroring the head added first.
    builder.a(extraSmallTailCenter, extraSmallMask, extraSmallSize, false);
    return builder.b();
  }

  public CarouselKeylineProvider() {
    super(0);
  }
}
