package androidx.databinding;

import android.view.View;

import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingPageBindingImpl;
import com.belravel.nba.mobileapp.databinding.FragmentWolvesOnboardingPageBindingImpl;

/**
 * Maps the app's data-binding layouts to their binding classes for DataBindingUtil, which creates
 * this class by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_onboarding_page) {
            return new FragmentOnboardingPageBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_wolves_onboarding_page) {
            return new FragmentWolvesOnboardingPageBindingImpl(component, view);
        }
        return null;
    }

    /** No layout here is a merge layout. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_onboarding_page_0".equals(tag)) {
            return R.layout.fragment_onboarding_page;
        } else if ("layout/fragment_wolves_onboarding_page_0".equals(tag)) {
            return R.layout.fragment_wolves_onboarding_page;
        }
        return 0;
    }

    /** The bindings here take their variables through setters, not BR ids. */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
