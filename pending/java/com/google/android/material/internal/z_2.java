package com.google.android.material.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** This class tracks if an ImageButton is being hidden through the public visibility mechanism. */
// This class is an ImageButton. Suppress lint warnings meant for AppCompat components.
@SuppressLint("AppCompatCustomView")
public class z_2 extends ImageButton {
  // Visibility last set by the user.
  private int e;

  public z_2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public z_2(
          Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Seeded after super(), so a visibility given through attributes counts as user-set.
    e = getVisibility();
  }

  /**
   * With fromUser false the shown visibility changes but the recorded user value stays as it was.
   */
  public final void b(int visibility, boolean fromUser) {
    super.setVisibility(visibility);
    if (fromUser) {
      e = visibility;
    }
  }

  @Override
  public void setVisibility(int visibility) {
    b(visibility, /* fromUser= */ true);
  }

  public final int getUserSetVisibility() {
    return e;
  }
}
