/*
 * Robolectric tests for the programme, recommendation, destination and dictionary screens, all
 * reading one Realm data set stored before each test. storeContent writes a session and config,
 * three activities over two days and two destinations, a dress code, weather for the second day,
 * two recommendation categories with one recommendation and its link, and dictionary words split
 * between the INNER and SUMMIT groups. Screens are opened with start(), which builds an activity
 * from an intent and idles the looper for one second. Navigation is checked by reading the
 * shadow's next started intent, which is often fed back into start() to open the following screen
 * with real extras.
 */
package com.mk.travelapp;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mk.travelapp.activities.CategoryDictionaryListActivity;
import com.mk.travelapp.activities.DefaultActivity;
import com.mk.travelapp.activities.ProfileActivity;
import com.mk.travelapp.activities.RecommendationActivity;
import com.mk.travelapp.activities.RecommendationDetailActivity;
import com.mk.travelapp.activities.RecommendationListActivity;
import com.mk.travelapp.activities.TravelCityDetailActivity;
import com.mk.travelapp.activities.TravelCityListActivity;
import com.mk.travelapp.customviews.HorizontalListView;
import com.mk.travelapp.models.Category;
import com.mk.travelapp.models.ConfigInfo;
import com.mk.travelapp.models.Destination;
import com.mk.travelapp.models.Dictionary;
import com.mk.travelapp.models.DictionaryCategory;
import com.mk.travelapp.models.DressCode;
import com.mk.travelapp.models.Recommendation;
import com.mk.travelapp.models.RecommendationLink;
import com.mk.travelapp.models.Session;
import com.mk.travelapp.models.Wheater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.realm.Realm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Programme, recommendations, destinations and the dictionary. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The two programme days, in the string form that both the activity and weather records use.
     * The first day becomes the strip's first cell, and only the second day has weather.
     */
    private static final String DAY1 = "10/06/2030", DAY2 = "11/06/2030";

    /**
     * Every record is created inside one transaction that is committed before any screen reads it.
     * Ids link the records: activity 11 points at dress code 5, weather and activity 13 share the
     * second day and destination 2, and link 1 points at recommendation 21.
     */
    @Before
    public void storeContent() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Session session = realm.createObject(Session.class);
        session.setId(1);
        session.setUserId("1001");
        ConfigInfo config = realm.createObject(ConfigInfo.class);
        config.setId(1);
        config.setUrlPerfil("http://127.0.0.1/perfil");
        // The dinner has a link and dress code 5. The gala has special alert 1 and no end time.
        // The museum, on the second day at destination 2, has neither a link nor an end time.
        activity(realm, 11, DAY1, 1, "Welcome dinner", "20:00", "22:00", true, 0, 5);
        activity(realm, 12, DAY1, 1, "Gala", "23:00", "", true, 1, 0);
        activity(realm, 13, DAY2, 2, "Museum", "10:00", "", false, 0, 0);
        DressCode dress = realm.createObject(DressCode.class);
        dress.setId(5);
        dress.setName("Cocktail");
        dress.setDescription("Short dress");
        // The header text is only spaces, and the programme test expects its view hidden, so blank
        // text counts as absent there.
        dress.setDescriptionCab("  ");
        dress.setDescriptionZap("Heels");
        dress.setDescriptionFooter("Smart casual");
        Wheater weather = realm.createObject(Wheater.class);
        weather.setDateProgram(DAY2);
        weather.setIdDestination(2);
        // These values are shown rounded to one decimal: 23.46 becomes 23.5, 18 becomes 18.0 and
        // 25.04 becomes 25.0, as the programme test checks.
        weather.setTemp("23.46");
        weather.setMin("18");
        weather.setMax("25.04");
        // The mode is the value whose matching string resource the test expects as the icon text.
        weather.setMode("01d");
        // One destination per group. The group decides which city list shows it, and destination 1
        // is the one the recommendation and the dinner belong to.
        destination(realm, 1, "BORDEAUX", "INNER");
        destination(realm, 2, "NICE", "SUMMIT");
        Category food = realm.createObject(Category.class);
        food.setId(1);
        food.setDescription("Restaurants");
        Category shops = realm.createObject(Category.class);
        shops.setId(2);
        shops.setDescription("Shopping");
        // Recommendation 21 sits in category 1 at destination 1, the same ids the category screen
        // and list extras carry.
        Recommendation rec = realm.createObject(Recommendation.class);
        rec.setId(21);
        rec.setCategoryId(1);
        rec.setDestinationId(1);
        rec.setName("Chez Nous");
        rec.setDescription("Local cuisine");
        rec.setAddress("3 rue Sainte");
        rec.setPhoneNumber("+33 556");
        RecommendationLink link = realm.createObject(RecommendationLink.class);
        link.setId(1);
        link.setRecommendationId(21);
        link.setName("Menu");
        link.setUrl("https://cheznous.example/menu");
        DictionaryCategory greetings = realm.createObject(DictionaryCategory.class);
        greetings.setId(1);
        greetings.setName("Greetings");
        DictionaryCategory eating = realm.createObject(DictionaryCategory.class);
        eating.setId(2);
        eating.setName("Eating");
        // Category 1 has one INNER word and one SUMMIT word, so the inner dictionary lists a
        // single word for it.
        word(realm, 1, 1, "Hello", "Bonjour", "INNER");
        word(realm, 2, 1, "Hi", "Salut", "SUMMIT");
        word(realm, 3, 2, "Bread", "Pain", "INNER");
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Creates an app Activity model record. The fully qualified name avoids clashing with the
     * imported android.app.Activity. It must run inside the caller's open transaction.
     */
    private static void activity(Realm realm, int id, String date, int destination, String name, String start, String end,
                                 boolean hasLink, int specialAlert, int dressCode) {
        com.mk.travelapp.models.Activity activity = realm.createObject(com.mk.travelapp.models.Activity.class);
        activity.setActivityid(id);
        activity.setDateActivity(date);
        activity.setDestinationId(destination);
        activity.setName(name);
        activity.setStartTime(start);
        activity.setEndTime(end);
        activity.setHasLink(hasLink);
        activity.setSpecialAlert(specialAlert);
        activity.setDressCode(dressCode);
    }

    /**
     * The sub name is the lower-cased name. The full description carries brackets that the detail
     * screen is expected to drop. The empty TripAdvisor URL lets the test check that its icon is
     * hidden, and the Yelp URL differs per id.
     */
    private static void destination(Realm realm, int id, String name, String group) {
        Destination destination = realm.createObject(Destination.class);
        destination.setId(id);
        destination.setName(name);
        destination.setSubName(name.toLowerCase());
        destination.setGroup(group);
        destination.setDescription("");
        destination.setFullDescription("[Wine] country");
        destination.setSubTitle("");
        destination.setAdditionalinfo("");
        destination.setMoreInfo("https://" + id + ".example");
        destination.setUrlTripAdvisor("");
        destination.setUrlYelp("https://yelp.example/" + id);
    }

    /**
     * Creates a dictionary entry in the given category and group, inside the caller's open
     * transaction.
     */
    private static void word(Realm realm, int id, int category, String word, String translation, String group) {
        Dictionary dictionary = realm.createObject(Dictionary.class);
        dictionary.setId(id);
        dictionary.setCategoryId(category);
        dictionary.setWord(word);
        dictionary.setTranslation(translation);
        dictionary.setGroup(group);
    }

    /**
     * Advances the main looper by one second of fake time so posted and delayed UI work, including
     * list layout, finishes before assertions.
     */
    private static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds the activity from the intent, so tests can reopen a screen with the exact extras
     * another screen sent, then settles the looper.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns from the queue. Each call
     * therefore yields the next intent started, or null when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * only works for rows already on screen.
     */
    private static View row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger tap on the date cell at position, as the strip's gesture detector sees it. */
    private static void tapDate(HorizontalListView strip, int position) {
        View cell = strip.getChildAt(position);
        float x = cell.getLeft() + cell.getWidth() / 2f - strip.getScrollX();
        float y = cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * initialFragment 4 opens the programme. cityDetail is either -1, meaning no city, or a
     * destination id that picks the day to open on.
     */
    private static DefaultActivity openProgram(int cityDetail) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultActivity.class)
                .putExtra("initialFragment", 4).putExtra("cityDetail", cityDetail);
        return start(DefaultActivity.class, intent);
    }

    @Test
    public void programmeShowsDatesActivitiesDressCodeWeatherAndPlusLinks() {
        // With no city given, the programme opens on the first day.
        DefaultActivity home = openProgram(-1);
        HorizontalListView strip = (HorizontalListView) home.findViewById(R.id.gallery_view);
        // There is one strip cell per distinct day, so three activities over two days give 2
        // cells.
        assertEquals(2, strip.getChildCount());
        assertEquals("10", text(strip.getChildAt(0), R.id.tv_datenew));
        // The cell shows the day of the month and a day name taken from days_array. The selected
        // cell's number is drawn in the accent colour.
        assertEquals(home.getResources().getStringArray(R.array.days_array)[1], text(strip.getChildAt(0), R.id.tv_day));
        int accent = ContextCompat.getColor(home, R.color.colorAccent);
        assertEquals(accent, ((TextView) strip.getChildAt(0).findViewById(R.id.tv_datenew)).getCurrentTextColor());
        // Two activities fall on the first day. The dinner has an end time, so its start and end
        // are joined with a hyphen.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rl_shiftlist)).getAdapter().getItemCount());
        assertEquals("20:00-22:00", text(row(home, R.id.rl_shiftlist, 0), R.id.tv_time));
        // No weather is stored for the first day, so the weather panel is hidden. The dress-code
        // panel stays hidden until it is opened.
        assertEquals(View.GONE, home.findViewById(R.id.pnlClima).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_det_codigo_vestimenta).getVisibility());

        // Selecting the second day moves the accent colour to that cell and shows only the museum.
        // Its empty end time leaves just the start time, and with no link it has no plus icon.
        tapDate(strip, 1);
        assertEquals(accent, ((TextView) strip.getChildAt(1).findViewById(R.id.tv_datenew)).getCurrentTextColor());
        View museum = row(home, R.id.rl_shiftlist, 0);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rl_shiftlist)).getAdapter().getItemCount());
        assertEquals("Museum", text(museum, R.id.tv_description));
        assertEquals("10:00", text(museum, R.id.tv_time));
        assertEquals(View.GONE, museum.findViewById(R.id.img_plus).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pnlClima).getVisibility());
        assertEquals("23.5°C", text(home.findViewById(R.id.pnlClima), R.id.txtClimaActual));
        assertEquals("18.0 °C/25.0°C", text(home.findViewById(R.id.pnlClima), R.id.txtClimaMaxMin));
        assertEquals(home.getString(R.string.a01d), text(home.findViewById(R.id.pnlClima), R.id.imgIconoClima));

        // Back on the first day, the dinner's dress-code icon opens the panel for dress code 5.
        // The blank header is hidden, and the close button hides the panel again.
        tapDate(strip, 0);
        View dinner = row(home, R.id.rl_shiftlist, 0);
        dinner.findViewById(R.id.img_plus_vestimenta).performClick();
        settle();
        View panel = home.findViewById(R.id.rl_det_codigo_vestimenta);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Cocktail", text(panel, R.id.tv_det_titulo_vestimenta));
        assertEquals(View.GONE, panel.findViewById(R.id.tv_title_vestimenta_cab).getVisibility());
        assertEquals("Heels", text(panel, R.id.tv_desc_vestimenta_zap));
        panel.findViewById(R.id.btn_close_vestimenta).performClick();
        settle();
        assertEquals(View.GONE, panel.getVisibility());

        // The dinner's plus icon, with no special alert, opens recommendations for its
        // destination. The gala's, with special alert 1, opens the profile screen with the session
        // user id and the config's profile URL.
        dinner.findViewById(R.id.img_plus).performClick();
        Intent recommendations = next(home);
        assertEquals(RecommendationActivity.class.getName(), recommendations.getComponent().getClassName());
        assertEquals(1, recommendations.getIntExtra("destinationId", -1));
        row(home, R.id.rl_shiftlist, 1).findViewById(R.id.img_plus).performClick();
        Intent profile = next(home);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1001", profile.getStringExtra("sessionid"));
        assertEquals("http://127.0.0.1/perfil", profile.getStringExtra("url"));
    }

    @Test
    public void recommendationsGoFromCategoriesToDetailAndBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendationActivity.class).putExtra("destinationId", 1);
        RecommendationActivity categories = start(RecommendationActivity.class, intent);
        // Categories are listed with Shopping as the second row. Clicking the first row passes its
        // id and description to the list screen.
        assertEquals("Shopping", text(row(categories, R.id.rl_catrecommendationlist, 1), R.id.tv_recommendationcatname));
        row(categories, R.id.rl_catrecommendationlist, 0).performClick();
        Intent toList = next(categories);
        assertEquals(RecommendationListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals(1, toList.getIntExtra("catrecommendationId", -1));
        assertEquals("Restaurants", toList.getStringExtra("catrecommendationName"));

        RecommendationListActivity list = start(RecommendationListActivity.class, toList);
        assertEquals("Restaurants", text(list.findViewById(android.R.id.content), R.id.tv_cat_rec_title));
        assertEquals("Chez Nous", text(row(list, R.id.rl_recommendationlist, 0), R.id.tv_recommendationcatname));
        row(list, R.id.rl_recommendationlist, 0).performClick();
        Intent toDetail = next(list);
        assertEquals(21, toDetail.getIntExtra("recommendationId", -1));

        RecommendationDetailActivity detail = start(RecommendationDetailActivity.class, toDetail);
        View content = detail.findViewById(android.R.id.content);
        assertEquals("Chez Nous", text(content, R.id.tv_rec_name));
        assertEquals("3 rue Sainte", text(content, R.id.tv_rec_address));
        assertEquals("+33 556", text(content, R.id.tv_rec_phone));
        TextView links = (TextView) detail.findViewById(R.id.tv_rec_links);
        // Each stored link becomes one URLSpan in the links text. Clicking it starts a view intent
        // whose data is the link's URL.
        URLSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), URLSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(links);
        assertEquals("https://cheznous.example/menu", next(detail).getDataString());

        // Back on the detail screen returns RESULT_OK with the category and destination ids.
        // Delivering that result to the list by hand and pressing back there passes the
        // destination id on to the categories screen.
        detail.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent back = shadowOf(detail).getResultIntent();
        assertEquals(1, back.getIntExtra("catrecommendationId", -1));
        assertEquals(1, back.getIntExtra("destinationId", -1));
        shadowOf(list).receiveResult(toDetail, Activity.RESULT_OK, back);
        list.onBackPressed();
        shadowOf(categories).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(1, shadowOf(list).getResultIntent().getIntExtra("destinationId", -1));
        assertTrue(detail.isFinishing() && list.isFinishing());
    }

    @Test
    public void destinationsOpenInnerAndSummitCitiesAndACityOpensItsProgramme() {
        // initialFragment 5 opens the destinations page, where the inner-circle panel is visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultActivity.class).putExtra("initialFragment", 5);
        DefaultActivity home = start(DefaultActivity.class, intent);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_innercircle).getVisibility());
        home.findViewById(R.id.tv_summit_ciudadas).performClick();
        Intent summit = next(home);
        // The summit link opens the city list with inner 0, which shows NICE, the SUMMIT
        // destination.
        assertEquals(0, summit.getIntExtra("inner", -1));
        TravelCityListActivity summitList = start(TravelCityListActivity.class, summit);
        assertEquals("NICE", text(row(summitList, R.id.rl_citylist, 0), R.id.tv_cityname));
        home.findViewById(R.id.tv_diccinario).performClick();
        assertEquals(CategoryDictionaryListActivity.class.getName(), next(home).getComponent().getClassName());

        home.findViewById(R.id.tv_ciudadas).performClick();
        TravelCityListActivity innerList = start(TravelCityListActivity.class, next(home));
        // inner is not 0 here, so only the single INNER destination, BORDEAUX, is listed.
        assertEquals(1, ((RecyclerView) innerList.findViewById(R.id.rl_citylist)).getAdapter().getItemCount());
        row(innerList, R.id.rl_citylist, 0).performClick();
        Intent toDetail = next(innerList);
        assertEquals(TravelCityDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        TravelCityDetailActivity detail = start(TravelCityDetailActivity.class, toDetail);
        assertEquals("BORDEAUX", ((TextView) detail.findViewById(R.id.tv_cityname)).getText().toString());
        // The brackets in the stored full description are dropped from the displayed text. The
        // empty TripAdvisor URL hides its icon.
        assertEquals("Wine country", ((TextView) detail.findViewById(R.id.tv_fulldesc)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.img_tripadvisor).getVisibility());
        detail.findViewById(R.id.img_yelp).performClick();
        assertEquals("https://yelp.example/1", next(detail).getDataString());

        // The floating button opens the programme with initialFragment 4, which lists the dinner
        // as the first row.
        detail.findViewById(R.id.fab).performClick();
        Intent programme = next(detail);
        assertEquals(4, programme.getIntExtra("initialFragment", -1));
        DefaultActivity program = start(DefaultActivity.class, programme);
        assertEquals("Welcome dinner", text(row(program, R.id.rl_shiftlist, 0), R.id.tv_description));
    }

    @Test
    public void recommendationAndCityListsOpenedAloneShowAndOpenTheirRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendationListActivity.class)
                .putExtra("catrecommendationId", 1).putExtra("destinationId", 1);
        // Opened directly with both extras rather than from the category screen. The controller is
        // taken down through pause, stop and destroy before the next screen opens.
        ActivityController<RecommendationListActivity> recommendations = Robolectric.buildActivity(RecommendationListActivity.class, intent).setup();
        settle();
        row(recommendations.get(), R.id.rl_recommendationlist, 0).performClick();
        assertEquals(21, next(recommendations.get()).getIntExtra("recommendationId", -1));
        recommendations.pause().stop().destroy();

        intent = new Intent(RuntimeEnvironment.getApplication(), TravelCityListActivity.class).putExtra("inner", 0);
        TravelCityListActivity cities = start(TravelCityListActivity.class, intent);
        assertEquals("NICE", text(row(cities, R.id.rl_citylist, 0), R.id.tv_cityname));
        row(cities, R.id.rl_citylist, 0).performClick();
        // The city row passes the destination id, 2 for NICE, as cityDetail.
        assertEquals(2, next(cities).getIntExtra("cityDetail", -1));
    }

    @Test
    public void programmeOpensOnTheDateOfTheCityItCameFrom() {
        // City 2 makes the programme open on the day of its activity: the museum row, the weather
        // panel, and the accent colour on the second cell rather than the first.
        DefaultActivity home = openProgram(2);
        assertEquals("Museum", text(row(home, R.id.rl_shiftlist, 0), R.id.tv_description));
        assertEquals(View.VISIBLE, home.findViewById(R.id.pnlClima).getVisibility());
        HorizontalListView strip = (HorizontalListView) home.findViewById(R.id.gallery_view);
        int accent = ContextCompat.getColor(home, R.color.colorAccent);
        assertEquals(accent, ((TextView) strip.getChildAt(1).findViewById(R.id.tv_datenew)).getCurrentTextColor());
        assertNotEquals(accent, ((TextView) strip.getChildAt(0).findViewById(R.id.tv_datenew)).getCurrentTextColor());
    }

    @Test
    public void dictionaryShowsCategoriesThenTheGroupsWordsThenBack() {
        // inner 1 selects the inner circle, whose string resource is the title. Category names are
        // shown upper-cased.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDictionaryListActivity.class).putExtra("inner", 1);
        CategoryDictionaryListActivity dictionary = start(CategoryDictionaryListActivity.class, intent);
        View content = dictionary.findViewById(android.R.id.content);
        assertEquals(dictionary.getString(R.string.str_inner_circle), text(content, R.id.tv_dict_title));
        assertEquals("GREETINGS", text(row(dictionary, R.id.rl_categorydictlist, 0), R.id.tv_categorydictname));
        // Choosing a category shows its words for the INNER group only, so one translation is
        // listed and the title becomes the category name.
        row(dictionary, R.id.rl_categorydictlist, 0).performClick();
        settle();
        RecyclerView words = (RecyclerView) dictionary.findViewById(R.id.rl_dictionarylist);
        assertEquals(View.VISIBLE, words.getVisibility());
        assertEquals(1, words.getAdapter().getItemCount());
        assertEquals("Bonjour", text(row(dictionary, R.id.rl_dictionarylist, 0), R.id.tv_translation));
        assertEquals("Greetings", text(content, R.id.tv_dict_title));

        // The first back press returns from words to categories. Only the second one finishes the
        // activity.
        dictionary.onBackPressed();
        assertEquals(View.VISIBLE, dictionary.findViewById(R.id.rl_categorydictlist).getVisibility());
        assertEquals(View.GONE, words.getVisibility());
        dictionary.onBackPressed();
        assertTrue(dictionary.isFinishing());
    }
}
