/*
 * Inflates a tools layout and wires its two button rows to start Activity_Tools_Kostenrechner and
 * Activity_Uberstunden; onCreateView finds both rows and then calls setupClicks to attach the
 * handlers.
 */
package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.zendalix.ade.Activity.Activity_Tools_Kostenrechner;
import de.zendalix.ade.Activity.Activity_Uberstunden;
import de.zendalix.ade.R;

public class ToolsFragment extends Fragment {
    Context context;
    LinearLayout calculatorButton;
    LinearLayout overtimeButton;
    View rootView;

    /**
     * Takes the clicked View only so it fits View.OnClickListener as a method reference; the view
     * itself is not read.
     */
    private void openCalculator(View view) {
        startActivity(new Intent(getActivity(), Activity_Tools_Kostenrechner.class));
    }

    private void openOvertime(View view) {
        startActivity(new Intent(getActivity(), Activity_Uberstunden.class));
    }

    private void setupClicks() {
        calculatorButton.setOnClickListener(this::openCalculator);
        overtimeButton.setOnClickListener(this::openOvertime);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_tools, container, false);
        // Both rows must be looked up before setupClicks, which sets listeners on them and would
        // fail on null fields.
        calculatorButton = rootView.findViewById(R.id.btn_kostenrechner);
        overtimeButton = rootView.findViewById(R.id.btn_uberstunden);
        setupClicks();
        return rootView;
    }
}
