/*
 * Binds and unbinds the six view fields of VideoAdapter.VideoViewHolder for Butter Knife. bind
 * creates an InnerUnbinder whose constructor finds each view in the source by id through the
 * Finder and assigns it to the holder. unbind later sets those fields to null and drops its
 * reference to the holder.
 */
package com.sydalia.cpzzd.Views.Adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sydalia.cpzzd.R;

/**
 * Butter Knife view binder for {@link VideoAdapter.VideoViewHolder}.
 */
public class VideoAdapter$VideoViewHolder$$ViewBinder<T extends VideoAdapter.VideoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VideoAdapter.VideoViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the view must exist under that id and be of the given class, and
      // the quoted field name describes the field if the lookup fails.
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvAffStock = finder.findRequiredViewAsType(source, R.id.tv_AffStock, "field 'tvAffStock'", TextView.class);
      target.imDefPicUrl = finder.findRequiredViewAsType(source, R.id.im_DefPicUrl, "field 'imDefPicUrl'", ImageView.class);
      target.linMain = finder.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of the first unbind, so a second call throws here instead of
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTime = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvAffStock = null;
      target.imDefPicUrl = null;
      target.linMain = null;

      this.target = null;
    }
  }
}
