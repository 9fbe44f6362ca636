/*
 * Binds the views of CreateBlogActivity's layout into the activity's fields, wires three image
 * slots to their select methods, and undoes all of it on unbind. The constructor looks up each
 * required id under the source view, casts it to the field's widget type and assigns it. If an id
 * is missing or of the wrong type, it fails with an exception naming the field. The three
 * clickable views are also kept in private fields, so unbind() can detach their listeners after it
 * clears the activity's fields.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class CreateBlogActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind() sets it to null, which is how a second
   * unbind() is detected.
   */
  private CreateBlogActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the first attach image.
   */
  private View view7f0a0788;

  /**
   * Same role for the second attach image.
   */
  private View view7f0a0789;

  /**
   * Same role for the third attach image.
   */
  private View view7f0a078a;

  public CreateBlogActivity_ViewBinding(CreateBlogActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CreateBlogActivity_ViewBinding(final CreateBlogActivity target, View source) {
    this.target = target;

    View view;
    target.edtTitle = Utils.castView(Utils.findRequiredView(source, R.id.edt_title, "field 'edtTitle'"), R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtTag = Utils.castView(Utils.findRequiredView(source, R.id.edt_tag, "field 'edtTag'"), R.id.edt_tag, "field 'edtTag'", EditText.class);
    // One view serves as both the imageView1 field and the click target, so it is looked up once
    // and reused for the cast, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.image_attach1, "field 'imageView1' and method 'selectImage1'");
    target.imageView1 = Utils.castView(view, R.id.image_attach1, "field 'imageView1'", ImageView.class);
    view7f0a0788 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself after
    // a click, so a rapid double tap calls selectImage1() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_attach2, "field 'imageView2' and method 'selectImage2'");
    target.imageView2 = Utils.castView(view, R.id.image_attach2, "field 'imageView2'", ImageView.class);
    view7f0a0789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_attach3, "field 'imageView3' and method 'selectImage3'");
    target.imageView3 = Utils.castView(view, R.id.image_attach3, "field 'imageView3'", ImageView.class);
    view7f0a078a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImage3();
      }
    });
    // The remaining views are bound as plain fields, with no listener set here.
    target.txtCreateBlog = Utils.castView(Utils.findRequiredView(source, R.id.txt_create_blog, "field 'txtCreateBlog'"), R.id.txt_create_blog, "field 'txtCreateBlog'", TextView.class);
    target.imgBold = Utils.castView(Utils.findRequiredView(source, R.id.action_bold, "field 'imgBold'"), R.id.action_bold, "field 'imgBold'", ImageView.class);
    target.imgItalic = Utils.castView(Utils.findRequiredView(source, R.id.action_italic, "field 'imgItalic'"), R.id.action_italic, "field 'imgItalic'", ImageView.class);
    target.imgUnderLine = Utils.castView(Utils.findRequiredView(source, R.id.action_underline, "field 'imgUnderLine'"), R.id.action_underline, "field 'imgUnderLine'", ImageView.class);
    target.imgNumber = Utils.castView(Utils.findRequiredView(source, R.id.action_insert_numbers, "field 'imgNumber'"), R.id.action_insert_numbers, "field 'imgNumber'", ImageView.class);
    target.imgClear1 = Utils.castView(Utils.findRequiredView(source, R.id.img_clear1, "field 'imgClear1'"), R.id.img_clear1, "field 'imgClear1'", ImageView.class);
    target.imgClear2 = Utils.castView(Utils.findRequiredView(source, R.id.img_clear2, "field 'imgClear2'"), R.id.img_clear2, "field 'imgClear2'", ImageView.class);
    target.imgClear3 = Utils.castView(Utils.findRequiredView(source, R.id.img_clear3, "field 'imgClear3'"), R.id.img_clear3, "field 'imgClear3'", ImageView.class);
    target.layoutTermClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_term_click, "field 'layoutTermClick'"), R.id.layout_term_click, "field 'layoutTermClick'", RelativeLayout.class);
    target.checkboxTerms = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_term, "field 'checkboxTerms'"), R.id.checkbox_term, "field 'checkboxTerms'", ImageView.class);
    target.txtTermCondition = Utils.castView(Utils.findRequiredView(source, R.id.txt_term_condition, "field 'txtTermCondition'"), R.id.txt_term_condition, "field 'txtTermCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateBlogActivity target = this.target;
    // A second unbind() ends up here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.edtTag = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.txtCreateBlog = null;
    target.imgBold = null;
    target.imgItalic = null;
    target.imgUnderLine = null;
    target.imgNumber = null;
    target.imgClear1 = null;
    target.imgClear2 = null;
    target.imgClear3 = null;
    target.layoutTermClick = null;
    target.checkboxTerms = null;
    target.txtTermCondition = null;

    // Listeners are removed from the stored views so they stop referencing the activity through
    // the target captured by the anonymous classes.
    view7f0a0788.setOnClickListener(null);
    view7f0a0788 = null;
    view7f0a0789.setOnClickListener(null);
    view7f0a0789 = null;
    view7f0a078a.setOnClickListener(null);
    view7f0a078a = null;
  }
}
