/*
 * Models an inclusive integer range with step 1 on top of Progressions, reading its bounds through
 * getFirst and getLast. Any range whose first bound is above its last counts as empty. All empty
 * ranges compare equal and share one hash value, and the shared EMPTY instance is reachable
 * directly or through Companion.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class Ranges extends Progressions {

  public static final Ranges EMPTY;

  public static final class Companion {
    private Companion() {
    }

    public Companion(Object obj) {
      this();
    }

    public final Ranges getEmptyRange() {
      return Ranges.EMPTY;
    }
  }

  static {
    // Start 1 lies above end 0, which is the empty condition isEmpty tests.
    EMPTY = new Ranges(1, 0);
  }

  public static final Companion Companion = new Companion(null);

  public Ranges(int start, int end) {
    super(start, end, 1);
  }

  @Override
  public boolean equals(Object obj) {
    // && binds tighter than ||, so a Ranges matches either when both sides are empty, whatever
    // their bounds, or when first and last agree.
    return (obj instanceof Ranges) && (this.isEmpty()
        && ((Ranges) obj).isEmpty() || (this.getFirst() == ((Ranges) obj).getFirst()
        && this.getLast() == ((Ranges) obj).getLast()));
  }

  @Override
  public int hashCode() {
    // Every empty range returns -1 to stay consistent with equals; otherwise first 2 and last 5
    // give 2 * 31 + 5 = 67.
    return this.isEmpty() ? -1 : this.getFirst() * 0x1F + this.getLast();
  }

  public boolean isEmpty() {
    return this.getFirst() > this.getLast();
  }

  @Override
  public String toString() {
    return this.getFirst() + Deobfuscator$sources$Release.a(-483043057826932L) + this.getLast();
  }
}
