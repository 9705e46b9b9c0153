package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import d2.d_2;
import d2.f_2;

/**
 * A helper class for drawable's non-view TextView-related functionality.
 */
public class u_2 {
  private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  // Cached text width.
  private float c;

  // Font callback: marks the width dirty and notifies the delegate.
  private final f_2 b =
      new f_2() {
        @Override
        public void a(int reason) {
          u_2.this.d = true;
          b_2 delegate = u_2.this.e.get();
          if (delegate != null) {
            delegate.a();
          }
        }

        @Override
        public void b(Typeface typeface, boolean fontResolvedSynchronously) {
          // A synchronous resolution is skipped because h() marks the width dirty itself right
          // after applying the appearance.
          if (fontResolvedSynchronously) {
            return;
          }
          u_2.this.d = true;
          b_2 delegate = u_2.this.e.get();
          if (delegate != null) {
            delegate.a();
          }
        }

      };

  // Whether the cached text width must be measured again.
  private boolean d = true;
  private d_2 f;
  /**
   * Held weakly so this helper never keeps the delegate alive. Every use must handle a cleared
   * reference.
   */
  private WeakReference<b_2> e =
      new WeakReference<>(null);

  public u_2(b_2 delegate) {
    g(delegate);
  }

  private float c(CharSequence text) {
    return text == null
        ? 0
        : a.measureText(text, 0, text.length());
  }

  public TextPaint e() {
    return a;
  }

  public d_2 d() {
    return f;
  }

  // Returns the cached width unless it has been marked dirty.
  public float f(String text) {
    // The text argument is ignored while the cache is clean, so callers must call i(true) whenever
    // the text changes.
    if (!d) {
      return c;
    }
    c = c(text);
    d = false;
    return c;
  }

  public void g(b_2 delegate) {
    e = new WeakReference<>(delegate);
  }

  public void h(d_2 textAppearance, Context context) {
    // Passing the same appearance instance again does nothing, even with a different context.
    if (this.f != textAppearance) {
      this.f = textAppearance;
      if (textAppearance != null) {
        textAppearance.o(context, a, b);
        b_2 delegate = e.get();
        if (delegate != null) {
          // drawableState is set from the delegate before n runs, so n sees the current state.
          a.drawableState = delegate.getState();
        }
        textAppearance.n(context, a, b);
        d = true;
      }
      b_2 delegate = e.get();
      if (delegate != null) {
        delegate.a();
        delegate.onStateChange(delegate.getState());
      }
    }
  }

  public void i(boolean textWidthDirty) {
    this.d = textWidthDirty;
  }

  public void j(Context context) {
    f.n(context, a, b);
  }

  public interface b_2 {
    int[] getState();
    boolean onStateChange(int[] state);
    // Called when the text size may have changed.
    void a();
  }
}
