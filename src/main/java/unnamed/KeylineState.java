package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class KeylineState {
  public final KeylineSnapshot firstKeyline;
  public final List leftKeylines;
  public final List rightKeylines;
  public final float leftOffset;
  public final float rightOffset;
  public final float[] leftInterpolation;
  public final float[] rightInterpolation;

  public KeylineState(KeylineSnapshot firstKeyline, ArrayList leftKeylines, ArrayList rightKeylines) {
    this.firstKeyline = firstKeyline;
    this.leftKeylines = Collections.unmodifiableList(leftKeylines);
    this.rightKeylines = Collections.unmodifiableList(rightKeylines);
    float leftLimit = firstKeyline.firstFocal().location;
    float firstLeftKeyline = ((KeylineSnapshot)DescriptorUtils.elementFromEnd(leftKeylines, 1)).firstFocal().location;
    this.leftOffset = firstLeftKeyline - leftLimit;
    float lastRightKeyline = firstKeyline.lastFocal().location;
    float rightLimit = ((KeylineSnapshot)DescriptorUtils.elementFromEnd(rightKeylines, 1)).lastFocal().location;
    this.rightOffset = lastRightKeyline - rightLimit;
    this.leftInterpolation = computeInterpolation(this.leftOffset, leftKeylines, true);
    this.rightInterpolation = computeInterpolation(this.rightOffset, rightKeylines, false);
  }

  // Cumulative fraction of the total shift reached at each step; the last entry is pinned to 1.
  public static float[] computeInterpolation(float totalOffset, ArrayList keylines, boolean forward) {
    int size = keylines.size();
    float[] lengthFractions = new float[size];

    for(int i = 1; i < size; ++i) {
      KeylineSnapshot previousState = (KeylineSnapshot)keylines.get(i - 1);
      KeylineSnapshot currentState = (KeylineSnapshot)keylines.get(i);
      float distance;
      if (forward) {
        distance = currentState.firstFocal().location - previousState.firstFocal().location;
      } else {
        distance = (previousState).lastFocal().location - currentState.lastFocal().location;
      }

      float fraction = distance / totalOffset;
      lengthFractions[i] = i == size - 1 ? 1.0F : lengthFractions[i - 1] + fraction;
    }

    return lengthFractions;
  }

  public static KeylineSnapshot moveKeyline(KeylineSnapshot state, int fromIndex, int toIndex, float containerSize, int clampStart, int clampEnd, float availableSize) {
    ArrayList<KeylineEntry> updatedKeylines = new ArrayList(state.keylines);
    KeylineEntry movedKeyline = (KeylineEntry)updatedKeylines.remove(fromIndex);
    updatedKeylines.add(toIndex, movedKeyline);
    KeylineSnapshotBuilder builder = new KeylineSnapshotBuilder(state.itemSize, availableSize);
    float currentOffset = containerSize;

    for(int i = 0; i < updatedKeylines.size(); ++i) {
      KeylineEntry originalKeyline = (KeylineEntry)updatedKeylines.get(i);
      float itemSize = originalKeyline.size;
      float centerOffset = currentOffset + itemSize / 2.0F;
      boolean clamp = i >= clampStart && i <= clampEnd;
      builder.add(centerOffset, originalKeyline.mask, itemSize, clamp, originalKeyline.anchor, originalKeyline.cutoff, 0.0F, 0.0F);
      currentOffset += originalKeyline.size;
    }

    return builder.build();
  }

  public static KeylineSnapshot packKeylines(KeylineSnapshot state, float delta, float dragTargetSize, boolean replace, float targetElevation) {
    ArrayList<KeylineEntry> originalKeylines = new ArrayList(state.keylines);
    float originalMaxElevation = state.itemSize;
    KeylineSnapshotBuilder builder = new KeylineSnapshotBuilder(originalMaxElevation, dragTargetSize);
    int anchorsBeforeClamp = 0;
    Iterator iterator = state.keylines.iterator();

    while(iterator.hasNext()) {
      KeylineEntry keyline = (KeylineEntry)iterator.next();
      if (keyline.anchor) {
        ++anchorsBeforeClamp;
      }
    }

    // The shrink is shared among all keylines that are not anchors.
    float defaultSize = delta / (float)((originalKeylines).size() - anchorsBeforeClamp);
    float currentOffset = replace ? delta : 0.0F;

    for(int i = 0; i < originalKeylines.size(); ++i) {
      KeylineEntry originalKeyline = (KeylineEntry)originalKeylines.get(i);
      if (originalKeyline.anchor) {
        builder.add(originalKeyline.offset, originalKeyline.mask, originalKeyline.size, false, true, originalKeyline.cutoff, 0.0F, 0.0F);
      } else {
        float unrestrictedSize = originalKeyline.size - defaultSize;
        float restrictedMaxElevation = MaskMath.maskPercentage(unrestrictedSize, originalMaxElevation, targetElevation);
        float centerOffset = currentOffset + unrestrictedSize / 2.0F;
        boolean clamp = i >= state.firstFocalIndex && i <= state.lastFocalIndex;
        float lateralOffset = originalKeyline.cutoff;
        float startOffsetBefore = replace ? centerOffset - originalKeyline.offset : 0.0F;
        float startOffsetAfter = replace ? 0.0F : centerOffset - originalKeyline.offset;
        builder.add(centerOffset, restrictedMaxElevation, unrestrictedSize, clamp, false, lateralOffset, startOffsetBefore, startOffsetAfter);
        currentOffset += unrestrictedSize;
      }
    }

    return builder.build();
  }

  public final KeylineSnapshot getFirstKeyline() {
    return (KeylineSnapshot)this.leftKeylines.get(this.leftKeylines.size() - 1);
  }

  public final KeylineSnapshot getLastKeyline() {
    return (KeylineSnapshot)this.rightKeylines.get(this.rightKeylines.size() - 1);
  }

  public final KeylineSnapshot interpolate(float currentOffset, float containerSize, float scrollOffset) {
    float scrollShift = this.leftOffset + containerSize;
    float shiftedScrollOffset = scrollOffset - this.rightOffset;
    float firstItemSize = this.getFirstKeyline().firstNonAnchor().startShift;
    float lastItemSize = this.getLastKeyline().lastNonAnchor().endShift;
    if (this.leftOffset == firstItemSize) {
      scrollShift += firstItemSize;
    }

    if (this.rightOffset == lastItemSize) {
      shiftedScrollOffset -= lastItemSize;
    }

    List keylineList;
    float[] interpolationRatios;
    float interpolationProgress;
    if (currentOffset < scrollShift) {
      interpolationProgress = Interpolation.mapRange(1.0F, 0.0F, containerSize, scrollShift, currentOffset);
      keylineList = this.leftKeylines;
      interpolationRatios = this.leftInterpolation;
    } else {
      if (!(currentOffset > shiftedScrollOffset)) {
        return this.firstKeyline;
      }

      interpolationProgress = Interpolation.mapRange(0.0F, 1.0F, shiftedScrollOffset, scrollOffset, currentOffset);
      keylineList = this.rightKeylines;
      interpolationRatios = this.rightInterpolation;
    }

    // Find the pair of neighbouring states around the progress and the progress between them.
    int startIndex = keylineList.size();
    float previousRatio = interpolationRatios[0];
    var mappedInterpolationProgress = new float[]{0.0F, 0.0F, 0.0F};

    for(int i = 1; i < startIndex; ++i) {
      float nextRatio = interpolationRatios[i];
      if (interpolationProgress <= nextRatio) {
        mappedInterpolationProgress = new float[]{Interpolation.mapRange(0.0F, 1.0F, previousRatio, nextRatio, interpolationProgress), (float)(i - 1), (float)i};
        break;
      }

      previousRatio = nextRatio;
    }

    KeylineSnapshot startKeylineState = (KeylineSnapshot)keylineList.get((int)mappedInterpolationProgress[1]);
    KeylineSnapshot endKeylineState = (KeylineSnapshot)keylineList.get((int)mappedInterpolationProgress[2]);
    float progress = mappedInterpolationProgress[0];
    float startMaxElevation = startKeylineState.itemSize;
    List startKeylines = startKeylineState.keylines;
    float endMaxElevation = endKeylineState.itemSize;
    List endKeylines = endKeylineState.keylines;
    if (startMaxElevation != endMaxElevation) {
      ErrorUtils.fail("Keylines being linearly interpolated must have the same item size.");
      return null;
    } else if (startKeylines.size() != endKeylines.size()) {
      ErrorUtils.fail("Keylines being linearly interpolated must have the same number of keylines.");
      return null;
    } else {
      ArrayList interpolatedKeylines = new ArrayList();

      for(int i = 0; i < startKeylines.size(); ++i) {
        KeylineEntry startKeyline = (KeylineEntry)startKeylines.get(i);
        KeylineEntry endKeyline = (KeylineEntry)endKeylines.get(i);
        KeylineEntry interpolatedKeyline = new KeylineEntry(Interpolation.lerp(startKeyline.location, endKeyline.location, progress), Interpolation.lerp(startKeyline.offset, endKeyline.offset, progress), Interpolation.lerp(startKeyline.mask, endKeyline.mask, progress), Interpolation.lerp(startKeyline.size, endKeyline.size, progress), false, 0.0F, 0.0F, 0.0F);
        interpolatedKeylines.add(interpolatedKeyline);
      }

      int start = Interpolation.lerpIndex(startKeylineState.firstFocalIndex, progress, endKeylineState.firstFocalIndex);
      int end = Interpolation.lerpIndex(startKeylineState.lastFocalIndex, progress, endKeylineState.lastFocalIndex);
      return new KeylineSnapshot(startKeylineState.itemSize, interpolatedKeylines, start, end);
    }
  }
}
