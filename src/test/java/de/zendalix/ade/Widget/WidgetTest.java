package de.zendalix.ade.Widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.dao.OrderStore;
import app.model.Auftrag;
import de.zendalix.ade.R;

/** The order widget shows the current order once its receiver has asked its service for an update. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void orderWidgetShowsTheCurrentOrder() throws Exception {
        new OrderStore(context).deleteAll();
        Auftrag order = new Auftrag();
        order.setOrderNumber("25060101");
        order.setCount(1);
        order.setDeployName("Autohaus Sonnenschein");
        order.setDeployStreet("Venloer Straße");
        order.setMemberFirstName("Sabine");
        order.setMemberLastName("Roth");
        new OrderStore(context).insert(order);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(WidgetReceiver_Auftrag.class, R.layout.widget_auftrag_layout);
        Robolectric.buildService(UpdateWidgetService_Auftrag.class, shadowOf(context).getNextStartedService()).create().startCommand(0, 1);

        assertEquals("Aktiver Auftrag", ((TextView) widgets.getViewFor(id).findViewById(R.id.lblWidgetTitle)).getText().toString());
        assertEquals("Roth Sabine", ((TextView) widgets.getViewFor(id).findViewById(R.id.lblNameValue)).getText().toString());
    }
}
