package com.google.android.material.internal;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

/** Builder like wrapper for {@link StaticLayout}. */
final class t_2 {
  // Default hyphenation frequency: normal (1) on API 23 and up, else 0.
  static final int n = (Build.VERSION.SDK_INT >= 23) ? 1 : 0;
  // Hidden StaticLayout constructor used below API 23.
  private static Constructor<StaticLayout> p;
  // Whether the reflective constructor lookup has been done.
  private static boolean o;
  // Text direction heuristic passed to the reflective constructor.
  private static Object q;
  private CharSequence a; // text
  private final TextPaint b; // paint
  private final int c; // width
  private int d; // start
  private int e; // end
  private Layout.Alignment f; // alignment
  private int g; // max lines
  private float h; // line spacing add
  private float i; // line spacing multiplier
  private int j; // hyphenation frequency
  private boolean k; // include pad
  private TextUtils.TruncateAt m; // ellipsize
  private boolean l; // right-to-left

  private t_2(CharSequence text, TextPaint paint, int width) {
    this.a = text;
    this.b = paint;
    this.c = width;

    this.d = 0;
    // End defaults to the whole text; a() later clamps it in case ellipsizing shortens the text.
    this.e = text.length();
    this.f = Layout.Alignment.ALIGN_NORMAL;
    this.g = Integer.MAX_VALUE;
    this.h = 0f;
    this.i = 1f;
    this.j = n;
    this.k = true;
    this.m = null;
  }

  private void b() throws a_2 {
    // The lookup runs once per process. A failed lookup leaves o false, so the next build tries it
    // again.
    if (!o) {
      try {
        q =
            l && (Build.VERSION.SDK_INT >= 23) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;

        p = StaticLayout.class.getDeclaredConstructor(CharSequence.class,
                int.class, int.class, TextPaint.class, int.class, Layout.Alignment.class,
                TextDirectionHeuristic.class, float.class, float.class, boolean.class,
                TextUtils.TruncateAt.class, int.class, int.class);

        // The constructor is not public, so access must be opened before newInstance can call it.
        p.setAccessible(true);

        o = true;
      } catch (Exception e) {
        // Every reflection failure is wrapped in the checked a_2, so callers catch one type.
        throw new a_2(e);
      }
    }
  }

  /**
   * Internal procedure for {@link t_2} creation.
   *
   * <p>Set all mutable fields to their default values: start: 0 end: text.length alignment:
   * Alignment.ALIGN_NORMAL maxLines: {@link Integer#MAX_VALUE} lineSpacingAdd: 0 lineSpacingMul: 1
   * hyphenationFreq: {@link #n}
   * includePad: true
   * ellipsize: null
   *
   * @param text the text to render
   * @param paint the base paint used for rendering
   * @param width the width for wrapping the text
   */
  public static t_2 c(CharSequence text, TextPaint paint, int width) {
    return new t_2(text, paint, width);
  }

  /**
   * Build the {@link StaticLayout} after options have been set.
   */
  public StaticLayout a() throws a_2 {
    // A null text builds an empty layout instead of failing.
    if (a == null) {
      a = "";
    }

    // A negative width is clamped to 0 before it reaches the layout.
    int textWidth = Math.max(0, c);
    CharSequence text = a;

    if (g == 1) {
      // Need to ellipsize manually for only 1 line.
      text = TextUtils.ellipsize(text, b, textWidth, m);
    }

    // Keeps end inside the possibly shortened text: with end 20 and ellipsized text of 12 chars,
    // end becomes 12.
    e = Math.min(text.length(), e);

    if (Build.VERSION.SDK_INT >= 23) {
      if (l && g == 1) {
        f = Layout.Alignment.ALIGN_OPPOSITE;
      }
      android.text.StaticLayout.Builder staticLayoutBuilder =
          StaticLayout.Builder.obtain(text, d, e, b, textWidth);
      staticLayoutBuilder.setAlignment(f);
      staticLayoutBuilder.setIncludePad(k);
      staticLayoutBuilder.setTextDirection(l ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
      if (m != null) {
        staticLayoutBuilder.setEllipsize(m);
      }

      staticLayoutBuilder.setMaxLines(g);
      // Line spacing is only passed on when it differs from the defaults of add 0 and multiplier
      // 1.
      if (h != 0f || i != 1f) {
        staticLayoutBuilder.setLineSpacing(h, i);
      }
      // Hyphenation frequency is only applied when more than one line is allowed.
      if (g > 1) {
        staticLayoutBuilder.setHyphenationFrequency(j);
      }
      return staticLayoutBuilder.build();
    } else {
      // Below API 23 the full constructor is hidden, so it is called through reflection.
      b();

      try {
        // Arguments must keep the parameter order looked up in b(). textWidth fills both the width
        // slot and the int slot after TruncateAt.
        return androidx.core.util.h_2.f(p)
            .newInstance(text, d, e, b, textWidth, f,
                androidx.core.util.h_2.f(q), 1f, 0f, k, null, textWidth, g);
      } catch (Exception e) {
        throw new a_2(e);
      }
    }
  }

  /** Set alignment. Default: {@link Layout.Alignment#ALIGN_NORMAL} */
  public t_2 d(Layout.Alignment alignment) {
    this.f = alignment;
    return this;
  }

  /** Set ellipsize. Default: null */
  public t_2 e(TextUtils.TruncateAt ellipsize) {
    this.m = ellipsize;
    return this;
  }

  /**
   * Set hyphenationFrequency. Default: {@link #n}
   */
  public t_2 f(int hyphenationFrequency) {
    this.j = hyphenationFrequency;
    return this;
  }

  /** Set includePad. Default: true */
  public t_2 g(boolean includePad) {
    this.k = includePad;
    return this;
  }

  /** Set whether the text is right-to-left. Default: false */
  public t_2 h(boolean isRtl) {
    this.l = isRtl;
    return this;
  }
  /** Set lineSpacingAdd, lineSpacingMultiplier. Default: 0.0f, 1.0f */
  public t_2 i(float lineSpacingAdd, float lineSpacingMultiplier) {
    this.h = lineSpacingAdd;
    this.i = lineSpacingMultiplier;
    return this;
  }

  /** Set maxLines. Default: {@link Integer#MAX_VALUE} */
  public t_2 j(int maxLines) {
    this.g = maxLines;
    return this;
  }

  /**
   * The message includes the cause's message, and the cause itself is kept for the stack trace.
   */
  static class a_2 extends Exception {
    a_2(Throwable cause) {
      super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
    }
  }
}
