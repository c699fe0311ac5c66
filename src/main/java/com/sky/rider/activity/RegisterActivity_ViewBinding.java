/*
 * Binds the register screen. The constructor looks up fifteen views by id in a source view, casts
 * each one to its declared widget type and stores it in a RegisterActivity field. Six of those
 * views also get click listeners that call activity methods. unbind reverses this once, clearing
 * the fields and detaching the listeners. Construction runs on the UI thread once the layout
 * holding these ids exists, since a missing or wrongly typed view makes the lookup throw.
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sky.rider.R;
import com.sky.rider.widget.CountDownButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove this click listener; the same holds for the other five View
   * fields below.
   */
  private View toBackView;

  private View startCountView;

  private View choosePositiveIvView;

  private View chooseNegativeIvView;

  private View chooseHealthIvView;

  private View toRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so every id in the activity's content layout is
    // reachable; this is only useful after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'");
    target.backIv = Utils.castView(view, R.id.top_back_iv, "field 'backIv'", ImageView.class);
    toBackView = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until the main thread
    // runs its re-enable post, so a fast double tap calls toBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.have_read_tv, "field 'agreementTv'", TextView.class);
    // The view under this id must be CountDownButton or a subclass of it, or castView throws.
    view = Utils.findRequiredView(source, R.id.count_down_button, "field 'countDownButton' and method 'startCount'");
    target.countDownButton = Utils.castView(view, R.id.count_down_button, "field 'countDownButton'", CountDownButton.class);
    startCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCount();
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    target.alipayEt = Utils.findRequiredViewAsType(source, R.id.a_li_pay_et, "field 'alipayEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verificationEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_positive_iv, "field 'positiveIv' and method 'choosePositiveIv'");
    target.positiveIv = Utils.castView(view, R.id.id_card_positive_iv, "field 'positiveIv'", ImageView.class);
    choosePositiveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePositiveIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_negative_iv, "field 'negativeIv' and method 'chooseNegativeIv'");
    target.negativeIv = Utils.castView(view, R.id.id_card_negative_iv, "field 'negativeIv'", ImageView.class);
    chooseNegativeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseNegativeIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_healthIv, "field 'healthIv' and method 'chooseHealthIv'");
    target.healthIv = Utils.castView(view, R.id.card_healthIv, "field 'healthIv'", ImageView.class);
    chooseHealthIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHealthIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'toRegister'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    toRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    // The checkbox gets no click handler here; the activity works with it only through the field.
    target.cb = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // unbind is one-shot: a second call fails fast instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object lives on.
    target.backIv = null;
    target.titleTv = null;
    target.agreementTv = null;
    target.countDownButton = null;
    target.passwordEt = null;
    target.realNameEt = null;
    target.alipayEt = null;
    target.phoneEt = null;
    target.verificationEt = null;
    target.remarkEt = null;
    target.positiveIv = null;
    target.negativeIv = null;
    target.healthIv = null;
    target.registerBtn = null;
    target.cb = null;

    // Each listener captured target, so detaching it removes the view's path back to the activity;
    // the View field is then nulled too.
    toBackView.setOnClickListener(null);
    toBackView = null;
    startCountView.setOnClickListener(null);
    startCountView = null;
    choosePositiveIvView.setOnClickListener(null);
    choosePositiveIvView = null;
    chooseNegativeIvView.setOnClickListener(null);
    chooseNegativeIvView = null;
    chooseHealthIvView.setOnClickListener(null);
    chooseHealthIvView = null;
    toRegisterView.setOnClickListener(null);
    toRegisterView = null;
  }
}
