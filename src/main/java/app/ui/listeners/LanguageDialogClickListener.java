/*
 * Opens a bottom sheet of language choices and wires each row to a LanguageOptionClickListener.
 * The three language rows get this listener as their target, through which they reach the
 * MainActivity; the cancel row gets option 3 with the dialog itself as target, so it can dismiss
 * the sheet.
 */
package app.ui.listeners;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tortabex.socialVideosDownloader.R;
import com.tortabex.socialVideosDownloader.activity.MainActivity;

public final class LanguageDialogClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        // It must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_language);
        TextView tv_english = dialog.findViewById(R.id.tv_english ) ;
        TextView tv_hindi = dialog.findViewById(R.id.tv_hindi );
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel) ;

        TextView tv_arabic = dialog.findViewById(R.id.tvArabic) ;

        // The views already exist once setContentView has run, so attaching the listeners after
        // show still works.
        dialog.show();

        // Option numbers here must match the cases in LanguageOptionClickListener: 0 English, 1
        // Hindi, 2 Arabic, 3 cancel.
        tv_english.setOnClickListener(new LanguageOptionClickListener(0 , this));
        tv_hindi.setOnClickListener(new LanguageOptionClickListener(1, this));

        tv_arabic.setOnClickListener(new LanguageOptionClickListener(2,this));

        tv_cancel.setOnClickListener(new LanguageOptionClickListener(3,dialog));

    }

    public LanguageDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;
}
