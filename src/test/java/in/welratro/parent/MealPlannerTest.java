/*
 * Checks the meal planner, opened from the dashboard drawer, against the test server's MealPlanner
 * store, which records each request. Each change of meal type sends one request, whether from the
 * type row or from the filter dialog, and so does each step to another month. The test counts
 * requests to know which reply it is waiting on, then checks that reply's listed meals.
 * assertRequested reads the latest request and checks its type, its whole-month date range and the
 * school.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import in.welratro.parent.view.dialog.MealPlannerFilterDialog;
import in.welratro.parent.view.mealplanner.MealPlannerActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import server.MealPlanner;

/** Job: the month's meals from the drawer, filtered by the meal-type row and by the filter menu's dialog, month by month. */
public class MealPlannerTest extends SchoolDayTest {

    @Test
    public void theMonthsMealsByTypeFromTheRowAndTheFilterMenu() throws Exception {
        MealPlannerActivity meals = tapDrawerItem(openDashboard(), "Meal planner", MealPlannerActivity.class);
        RecyclerView list = meals.findViewById(R.id.recycler);
        // The first request asks for the default "Meal" type for the current month; counting
        // requests as well as rows ties the check to this reply.
        Waits.until("the month's meals", () -> MealPlanner.requests().size() == 1 && list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Rice, dal and vegetables"), texts(list, R.id.eventSubject));
        assertRequested("Meal", LocalDate.now());

        RecyclerView types = meals.findViewById(R.id.rv_meal_type);
        chip(types, "Lunch").performClick();
        Waits.until("the lunches", () -> texts(list, R.id.eventSubject).equals(Arrays.asList("Chapati and paneer")));
        assertRequested("Lunch", LocalDate.now());
        // The tapped chip stays marked as the selected type.
        assertTrue(chip(types, "Lunch").isSelected());

        assertNotNull(meals.toolbar.getMenu().findItem(R.id.menu_filter_meals));
        meals.toolbar.getMenu().performIdentifierAction(R.id.menu_filter_meals, 0);
        Dialog filter = dialog(meals, MealPlannerFilterDialog.class);
        // The row is found by its radio label, but the tap goes to its layout_click view.
        rowWithText(filter.findViewById(R.id.recycler), R.id.radio_check, "Breakfast").findViewById(R.id.layout_click).performClick();
        idle();
        filter.findViewById(R.id.btnDone).performClick();
        Waits.until("the breakfasts", () -> texts(list, R.id.eventSubject).equals(Arrays.asList("Idli and chutney")));
        assertRequested("Breakfast", LocalDate.now());

        meals.findViewById(R.id.forward).performClick();
        // The fourth request asks for next month with the Breakfast filter kept; the server has no
        // meals then, so notFound shows and the list is empty.
        Waits.until("next month", () -> MealPlanner.requests().size() == 4 && shown(meals, R.id.notFound));
        assertRequested("Breakfast", LocalDate.now().plusMonths(1));
        assertEquals(Collections.emptyList(), texts(list, R.id.eventSubject));
    }

    private static TextView chip(RecyclerView types, String name) {
        // Idles first so the row's children are laid out; only chips currently attached as
        // children are searched, and getText's CharSequence is compared with contentEquals.
        idle();
        for (int i = 0; i < types.getChildCount(); i++)
            if (name.contentEquals(((TextView) types.getChildAt(i)).getText())) return (TextView) types.getChildAt(i);
        throw new AssertionError("no meal type " + name);
    }

    private static void assertRequested(String type, LocalDate day) {
        JsonObject req = MealPlanner.requests().get(MealPlanner.requests().size() - 1);
        assertEquals(type, req.get("type").getAsString());
        // The range spans the whole month of the given day: for any day of a 30-day month,
        // from_date is its 1st and to_date its 30th.
        assertEquals(day.withDayOfMonth(1).toString(), req.get("from_date").getAsString());
        assertEquals(day.withDayOfMonth(day.lengthOfMonth()).toString(), req.get("to_date").getAsString());
        assertEquals("sch-1", req.get("school_id").getAsString());
    }
}
