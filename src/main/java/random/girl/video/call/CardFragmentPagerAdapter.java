/*
 * Turns a list of ScanGirlModel profiles into pager pages. getItem copies one profile's image id,
 * name and age, plus the shared base elevation, into a Bundle for a new CardFragment. The fragment
 * reads those values back in onCreateView to fill the inflated card. getBaseElevation exposes the
 * same base so a page transformer can raise cards from it. getCount returns the list's size at the
 * moment it is called.
 */
package random.girl.video.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One card page per profile, each card raised by the base elevation.
 */
public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter {
    float baseElevation;
    ArrayList<ScanGirlModel> array_image;

    public CardFragmentPagerAdapter(FragmentManager fragmentManager, float baseElevation, ArrayList<ScanGirlModel> array_image) {
        super(fragmentManager);
        this.baseElevation = baseElevation;
        this.array_image = array_image;
    }

    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public Fragment getItem(int position) {
        // The values travel as fragment arguments rather than constructor fields, so a fragment
        // the state adapter recreates still has them.
        ScanGirlModel model = array_image.get(position);
        Bundle arguments = new Bundle();
        arguments.putInt("imageId", model.getImageId());
        arguments.putString("name", model.getGirlName());
        arguments.putString("age", model.getAge());
        arguments.putFloat("elevation", baseElevation);
        CardFragment cardFragment = new CardFragment();
        cardFragment.setArguments(arguments);
        return cardFragment;
    }

    @Override
    public int getCount() {
        return array_image.size();
    }

    public static class CardFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view itself.
            View view = inflater.inflate(R.layout.item_card, container, false);
            Bundle arguments = getArguments();
            CardView cardView = view.findViewById(R.id.cardView);
            // The keys read here must match the ones written in getItem; getFloat gives 0 for a
            // key that is absent.
            cardView.setCardElevation(arguments.getFloat("elevation"));
            ((ImageView) view.findViewById(R.id.iv_girl_image)).setImageResource(arguments.getInt("imageId"));
            ((TextView) view.findViewById(R.id.tv_girl_name)).setText(arguments.getString("name"));
            ((TextView) view.findViewById(R.id.tv_age)).setText(arguments.getString("age"));
            return view;
        }
    }
}
