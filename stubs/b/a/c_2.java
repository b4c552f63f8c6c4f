package b.a;

import android.view.View;

/**
 * Stand-in for ButterKnife's debouncing click listener (served only as an AAR): forwards each click
 * to a(View).
 */
public abstract class c_2 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
