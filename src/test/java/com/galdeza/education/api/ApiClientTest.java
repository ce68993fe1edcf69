package com.galdeza.education.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galdeza.education.AppConstants;
import com.galdeza.education.model.ChannelPage;
import com.galdeza.education.model.ChannelTabList;
import com.galdeza.education.model.CheckVideoPage;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.FavoritePage;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionRadioData;
import com.galdeza.education.model.IsFavorite;
import com.galdeza.education.model.LiveMoreProgramPage;
import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.model.SearchResultList;
import com.galdeza.education.model.UnifyPayMessage;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.DesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import backend.BackendServer;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Each service group through ApiClient as the app calls it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(AppConstants.BACKEND, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(AppConstants.BACKEND);
        backend.stop();
    }

    /** Runs an asynchronous call and gives its result once Retrofit's callback has run on the main looper. */
    static <T> T await(Consumer<Callback<T>> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                result.set(t);
            }

            @Override
            public void failure(RetrofitError error) {
                result.set(error);
            }
        });
        for (long end = System.currentTimeMillis() + 10000; result.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (result.get() instanceof RetrofitError) {
            throw new AssertionError((RetrofitError) result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void contentListsAndPagesPrograms() throws Exception {
        Context context = context();
        ChannelTabList tabs = await(cb -> ApiClient.getInstance(context).getChannelTabs(AppConstants.HOME_CID, null, cb));
        assertEquals("tuijian", tabs.getChannels().get(0).getCid());
        ChannelPage page = await(cb -> ApiClient.getInstance(context).getChannel("tuijian", AppConstants.HOME_CID, cb));
        assertEquals("xiaoxue", page.getChannels().get(0).getPrograms().get(0).getCid());

        LiveMoreProgramPage first = await(cb -> ApiClient.getInstance().requestPrograms("xiaoxue", 1, 3, "new", AppConstants.APP_CHANNEL, cb));
        assertEquals("d1004", first.getPrograms().get(0).getDocID());
        assertEquals(2, (int) first.getNext_cursor());
        LiveMoreProgramPage last = await(cb -> ApiClient.getInstance().requestPrograms("xiaoxue", first.getNext_cursor(), 3, "new", AppConstants.APP_CHANNEL, cb));
        assertEquals(1, last.getPrograms().size());
        assertEquals(0, (int) last.getNext_cursor());

        List<MVodDetail> related = ApiClient.getRelatedApi().fetchRelated("d1001", AppConstants.appKey);
        assertEquals(3, related.size());
    }

    @Test
    public void favouriteIsStoredThenListed() throws Exception {
        UserMessageService service = ApiClient.getFavoriteService();
        ErrorMessage added = await(cb -> service.updateFavorite("003_011", ApiUrlBuilder.buildMediaActionParams(1, "add", "m1002ab", "vod"), cb));
        assertEquals("0", added.getErrorCode());
        FavoritePage favorites = await(cb -> service.getFavorites("003_011", ApiUrlBuilder.buildCourseParams(1, 1), cb));
        assertEquals("m1002ab", favorites.getData().get(0).getMediaId());
        IsFavorite state = await(cb -> service.isFavorite("003_011", ApiUrlBuilder.buildMediaIdsParams(1, "m1002ab"), cb));
        assertEquals(Collections.singletonList(true), state.getData());
        IsFavorite otherUser = await(cb -> service.isFavorite("003_011", ApiUrlBuilder.buildMediaIdsParams(2, "m1002ab"), cb));
        assertEquals(Collections.singletonList(false), otherUser.getData());
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        UserAccountService service = ApiClient.createService("http://account.example/user", UserAccountService.class);
        UserProfile user = await(cb -> service.login(ApiParamBuilder.buildLoginQuery(context(), "zhangsan", "123456", ""), "003_011", cb));
        assertEquals(1, user.getUid());
        UserProfile refused = await(cb -> service.login(ApiParamBuilder.buildLoginQuery(context(), "zhangsan", "wrong", ""), "003_011", cb));
        assertNotEquals("0", refused.getErrorCode());
    }

    @Test
    public void searchFiltersByKeyword() throws Exception {
        SearchService service = ApiClient.create("http://so.galdeza.com/so", SearchService.class);
        SearchResultList result = await(cb -> service.getSearchList("a", "1.0", "hdedu", "英语", "1", "15", "", AppConstants.APP_ID, cb));
        assertEquals(2, result.getPrograms().size());
        assertTrue(result.getPrograms().get(0).getTitle().contains("英语"));
    }

    @Test
    public void voteIsCountedOncePerUser() throws Exception {
        String token = DesUtils.encrypt("plat=a&uuid=u&id=r1&sid=2&optionIds=o2", "YOUR_KEY");
        ErrorMessage voted = await(cb -> ApiClient.getVoteService().submitVote("003_011", token, cb));
        assertEquals("0", voted.getErrorCode());
        ErrorMessage again = await(cb -> ApiClient.getInteractionService().vote("003_011", token, cb));
        assertNotEquals("0", again.getErrorCode());

        String query = DesUtils.encrypt("plat=a&uuid=u&id=r1&sid=2", "DUKS000A");
        Interaction<InteractionRadioData> vote = await(cb -> ApiClient.getQueryService().fetchVote("003_011", query, cb));
        assertEquals(1, vote.getData().getOptions().get(1).getRating());
        assertEquals(1, vote.getData().getOptions().get(1).getChoose());
    }

    @Test
    public void licenceCheckRefusesAndPaymentStaysUnpaid() throws Exception {
        PaymentService licence = ApiClient.createService("https://lic.provider.example", PaymentService.class);
        CheckVideoPage check = await(cb -> licence.checkVideo(ApiUrlBuilder.buildOrderParams(context(), "p1", "p100", "1"), "003_011", cb));
        assertNotEquals("0", check.getErrorCode());
        UnifyPayMessage order = await(cb -> ApiClient.createService("http://payment.example", PaymentService.class)
                .prepay(Collections.singletonMap("total_fee", "300"), cb));
        assertFalse("0".equals(order.getStatus()));
    }

    @Test
    public void statsAreAccepted() throws Exception {
        Response response = await(cb -> ApiClient.create("http://app.sta.example", StatsApi.class).probeApp("3.3", AppConstants.APP_ID,
                1L, "", "003_hdedu", "hdedu", 1, "1.0", "id", 0, "a", cb));
        assertEquals(200, response.getStatus());
    }
}
