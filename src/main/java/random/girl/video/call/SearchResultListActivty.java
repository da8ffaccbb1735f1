/*
 * Builds models from two parallel string arrays of names and ages, all sharing the same photo and
 * flag drawables, and shows them in two places. One is a single-column RecyclerView that uses
 * ScanListAdapter wrapped in entry animations. The other is a ViewPager of cards with a shadow and
 * scaling transformer. The static helpers work together for the RecyclerView.
 * addAnimationToAdapter wraps the adapter in scale and then alpha layers.
 * getRecyclerViewItemAnimator supplies a slide-up animator.
 * setAdapterAndLayoutManagerToRecyclerView applies both, sets the layout manager and can add a
 * divider.
 */
package random.girl.video.call;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class SearchResultListActivty extends AppCompatActivity {
    ScanGirlModel modelOne, modelTwo, modelThree, modelFour, modelFive, modelSix, modelSeven, modelEight,
            modelNine, modelTen, modelELeven, modelTweleve, modelThirteen, modelFourteen, modelFifteen,
            modelSixteen, modelSeventeen, modelEigteen, modelNinteen, modeltwenty;
    RecyclerView rv_image_list;
    ArrayList<ScanGirlModel> array_image;
    GridLayoutManager gridLayoutManager;
    ViewPager viewPager;
    List<ScanGirlModel> imageList;
    ScanListAdapter scanListAdapter;
    SessionManagerV2 sessionManagerV2;
    UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_result_list);
        rv_image_list = findViewById(R.id.rv_image_list);
        viewPager = findViewById(R.id.viewPager);
        sessionManagerV2 = new SessionManagerV2(this);
        array_image = new ArrayList<>();
        String[] girlNames = getResources().getStringArray(R.array.girl_names);
        String[] girlAges = getResources().getStringArray(R.array.girl_ages);
        // The loop runs over the name array's length, so the age array needs at least as many
        // entries or girlAges[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < girlNames.length; i++) {
            array_image.add(new ScanGirlModel(R.drawable.girl_image, R.drawable.country_flag, girlNames[i], girlAges[i]));
        }
        scanListAdapter = new ScanListAdapter(this, array_image);
        rv_image_list.scrollToPosition(0);
        // A grid with a span count of 1 lays the rows out as one vertical column.
        gridLayoutManager = new GridLayoutManager(this, 1);
        setAdapterAndLayoutManagerToRecyclerView(this, rv_image_list, scanListAdapter, gridLayoutManager, false);


        // The 2 dp value is converted to pixels for this screen before it reaches the pager
        // adapter, for example 6.0 px at density 3.0.
        CardFragmentPagerAdapter cardFragmentPagerAdapter = new CardFragmentPagerAdapter(getSupportFragmentManager(),
                dpToPixels(2, this), array_image);
        // The transformer receives both the pager and its adapter, and scaling is enabled before
        // it is attached as the page transformer.
        ShadowTransformer mCardShadowTransformer = new ShadowTransformer(viewPager, cardFragmentPagerAdapter);
        mCardShadowTransformer.enableScaling(true);
        viewPager.setAdapter(cardFragmentPagerAdapter);
        viewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages created on each side of the current one, so neighbouring cards
        // already exist while the transformer scales them.
        viewPager.setOffscreenPageLimit(3);

    }




    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }


    public static void setAdapterAndLayoutManagerToRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                                                                RecyclerView.LayoutManager recyclerViewLayoutManager,
                                                                boolean dividerItemDecorationRequired) {

        // The parameter is replaced by the wrapped adapter, so the RecyclerView receives the
        // animation layers and not the bare adapter.
        adapter = addAnimationToAdapter(adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setItemAnimator(getRecyclerViewItemAnimator());

        if (dividerItemDecorationRequired) {
            final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                    ((LinearLayoutManager) recyclerViewLayoutManager).getOrientation());
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    public static RecyclerView.ItemAnimator getRecyclerViewItemAnimator() {
        // OvershootInterpolator with tension 1 moves items slightly past their final place before
        // they settle.
        final RecyclerView.ItemAnimator itemAnimator = new SlideInUpAnimator(new OvershootInterpolator(1f));
        // Add, remove, change and move animations each last 1000 ms.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        itemAnimator.setChangeDuration(1000);
        itemAnimator.setMoveDuration(1000);
        return itemAnimator;
    }

    public static RecyclerView.Adapter<RecyclerView.ViewHolder> addAnimationToAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        final ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        // With setFirstOnly(true), an item animates only on its first appearance, not each time it
        // scrolls back into view.
        scaleInAnimationAdapter.setFirstOnly(true);
        scaleInAnimationAdapter.setDuration(700);
        scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator());

        // The alpha layer wraps the scale layer, so each new row both fades in and scales in.
        final AlphaInAnimationAdapter alphaAnimationAdapter = new AlphaInAnimationAdapter(scaleInAnimationAdapter);
        alphaAnimationAdapter.setFirstOnly(true);

        return alphaAnimationAdapter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
