package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.constants.CounterCodes;
import app.model.Auftrag;

@RunWith(RobolectricTestRunner.class)
public class OrderStoreTest {

    private static Auftrag order(String number, String owner, long finished) {
        Auftrag order = new Auftrag();
        order.setOrderNumber(number);
        order.setUserId(owner);
        order.setFinished(finished);
        return order;
    }

    @Test
    public void orderRoundTripThroughTheStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrderStore store = new OrderStore(context);
        store.deleteAll();

        Auftrag order = order("12345678", "U1", 0);
        order.setCount(CounterCodes.countOne);
        order.setClient("ADAC");
        order.setLocationStreet("Hauptstraße");
        order.setDestinationLatitude("48.1");
        order.setStep2Time(1700000000000L);
        order.setToll(true);
        order.setMileage(35.5);
        order.setWrongTrip(true);
        store.insert(order);

        Auftrag read = store.findFirstByCode("12345678");
        assertEquals("ADAC", read.getClient());
        assertEquals("Hauptstraße", read.getDeployStreet());
        assertEquals("48.1", read.getTargetLat());
        assertEquals(1700000000000L, read.getStep2Time());
        assertEquals(Boolean.TRUE, read.getToll());
        assertEquals(35.5, read.getMileage(), 0);
        assertTrue(read.isWrongTrip());
        assertTrue(store.hasOrders("12345678"));
        assertFalse(store.hasOrders("87654321"));
        assertEquals("12345678", store.getCurrent().getOrderNumber());

        read.setReceived(1700000100000L);
        store.update(read);
        assertEquals(1700000100000L, store.findFirstByCode("12345678").getReceived());

        // The server's copy of an order is a new object: it overwrites the stored order with its
        // number, and an order not stored yet is stored (JobWorker, JobSync).
        Auftrag serverCopy = order("12345678", "U1", 0);
        serverCopy.setClient("ACE");
        store.update(serverCopy);
        store.update(order("22222222", "U1", 0));
        assertEquals("ACE", store.findFirstByCode("12345678").getClient());
        assertEquals(2, store.findByDate("U1").size());

        store.remove(read);
        assertNull(store.findFirstByCode("12345678"));
        // With no current order the store hands out an empty one.
        assertEquals("", store.getCurrent().getOrderNumber());
    }

    @Test
    public void openAndClosedOrdersOfAUser() throws Exception {
        OrderStore store = new OrderStore(RuntimeEnvironment.getApplication());
        store.deleteAll();
        Auftrag open = order("10000001", "U1", 0);
        open.setCount(CounterCodes.countOne);
        store.insert(open);
        store.insert(order("10000002", "U1", 1700000000000L));
        store.insert(order("10000003", "U2", 1700000000000L));

        List openOrders = store.findByDate("U1");
        List closedOrders = store.findByStatus("U1");
        assertEquals(1, openOrders.size());
        assertEquals("10000001", ((Auftrag) openOrders.get(0)).getOrderNumber());
        assertEquals(1, closedOrders.size());
        assertEquals("10000002", ((Auftrag) closedOrders.get(0)).getOrderNumber());

        // Resetting the active order leaves the order itself in place.
        store.archive();
        assertEquals("", store.getCurrent().getOrderNumber());
        assertTrue(store.hasOrders("10000001"));

        // Deleting a user's closed orders keeps his open ones and the other users' orders.
        store.removeByCode("U1");
        assertEquals(0, store.findByStatus("U1").size());
        assertEquals(1, store.findByDate("U1").size());
        assertEquals(1, store.findByStatus("U2").size());

        store.deleteByCode("10000001");
        assertFalse(store.hasOrders("10000001"));
        store.clear();
        assertFalse(store.hasOrders("10000003"));
    }
}
