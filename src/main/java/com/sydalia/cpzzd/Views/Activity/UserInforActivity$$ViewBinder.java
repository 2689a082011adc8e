/*
 * Butter Knife view binder for UserInforActivity. bind builds an InnerUnbinder whose constructor
 * looks up each annotated view in source, assigns it to the activity's fields, and wires the
 * user_passRel click to target.onClick through a debouncing listener. unbind later nulls those
 * same fields and removes the listener. A second unbind call throws, so it must run only once.
 */
package com.sydalia.cpzzd.Views.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sydalia.cpzzd.R;

public class UserInforActivity$$ViewBinder<T extends UserInforActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the returned object is both the
    // finished binding and the handle for releasing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserInforActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can detach the click listener after target.userPassRel has already
     * been set to null.
     */
    private View userPassRelView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
      target.tvUserTime = finder.findRequiredViewAsType(source, R.id.tv_userTime, "field 'tvUserTime'", TextView.class);
      // Fetched as a plain View first so the same reference can be cast for the field and also
      // receive the click listener.
      view = finder.findRequiredView(source, R.id.user_passRel, "field 'userPassRel' and method 'onClick'");
      target.userPassRel = finder.castView(view, R.id.user_passRel, "field 'userPassRel'");
      userPassRelView = view;
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so quick
      // taps do not toggle the password panel several times.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.editText01 = finder.findRequiredViewAsType(source, R.id.editText01, "field 'editText01'", EditText.class);
      target.editText02 = finder.findRequiredViewAsType(source, R.id.editText02, "field 'editText02'", EditText.class);
      target.editText03 = finder.findRequiredViewAsType(source, R.id.editText03, "field 'editText03'", EditText.class);
      target.userPassLayout = finder.findRequiredViewAsType(source, R.id.user_passLayout, "field 'userPassLayout'", LinearLayout.class);
      target.imIsShow = finder.findRequiredViewAsType(source, R.id.im_IsShow, "field 'imIsShow'", ImageView.class);
      target.rel = finder.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
      // The progress bar is found by the framework id android.R.id.empty, not an app id, matching
      // the @BindView on the field.
      target.progressBar = finder.findRequiredViewAsType(source, android.R.id.empty, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; this guard stops a second call from touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolBar = null;
      target.tvUserName = null;
      target.tvUserTime = null;
      target.userPassRel = null;
      target.editText01 = null;
      target.editText02 = null;
      target.editText03 = null;
      target.userPassLayout = null;
      target.imIsShow = null;
      target.rel = null;
      target.progressBar = null;

      // Uses the saved view rather than target.userPassRel, which was nulled just above.
      userPassRelView.setOnClickListener(null);
      userPassRelView = null;

      this.target = null;
    }
  }
}
