/*
 * Hosts a map fragment supplied by the MeridianProvider, chosen by the map key passed in the
 * arguments. When the view is created it asks for fine location permission if it is not granted,
 * puts the provided map into the placeholder container, records the screen name if one was given,
 * and prompts the user to turn on Bluetooth. The Bluetooth prompt appears only when the provider
 * has an app key, the device has an adapter that is off, and the user has not declined during this
 * fragment instance's life.
 */
package co.galtefen.alsma.presentation.fragment.map.meridian;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.meridian.MeridianProvider;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.databinding.FragmentMeridianMapContainerBinding;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.maps.MapFragment;

public class MeridianMapFragment extends BaseFragment<IExplorableContainer> {

    /**
     * Request codes for the location permission request and the Bluetooth enable activity; only
     * the Bluetooth code is matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 2322;
    private static final int BT_REQUEST_CODE = 4342;

    private static final String KEY_MAP_KEY = "MAP_KEY";
    private static final String KEY_VIEW_SCREEN_NAME = "_SCREEN_MAP_NAME";

    public static MeridianMapFragment newInstance(String mapKey, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MAP_KEY, mapKey);
        bundle.putString(KEY_VIEW_SCREEN_NAME, screenName);

        MeridianMapFragment meridianMapFragment = new MeridianMapFragment();
        meridianMapFragment.setArguments(bundle);

        return meridianMapFragment;
    }

    private FragmentMeridianMapContainerBinding mBinding;

    private MeridianProvider mMeridian;

    private String mMapKey;
    private String mViewSymbolicName;

    /**
     * Held only in memory, so a new fragment instance will prompt again.
     */
    private boolean mAlreadyAskedForBluetooth;

    public MeridianMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mBinding = FragmentMeridianMapContainerBinding.inflate(inflater, container, false);

        // Requested through the activity, so the permission result goes to the activity's callback
        // and not to this fragment.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE);
        }
        return mBinding.getRoot();
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        // onViewCreated and requestBluetooth dereference mMeridian, so this must run before the
        // view is created.
        mMeridian = component.getMeridianUtils();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the provider returns null, the placeholder stays empty, but screen naming and the
        // Bluetooth prompt still run.
        MapFragment mapFragment = mMeridian.provideMap(getMapKey());
        if (mapFragment != null) {
            putFragment(mapFragment);
        }

        if (getViewSymbolicName() != null) {
            setCurrentScreenName(getViewSymbolicName(), this.getClass().getSimpleName());
        }

        requestBluetooth();
    }

    // ---------------------------------------------------------------------------------------------
    // Bluetooth

    private boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    private boolean checkBluetooth() {
        // Only called after isBluetoothSupported has returned true, so the adapter is non-null
        // here.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.isEnabled();
    }

    private void requestBluetooth() {
        EditorKey appKey = mMeridian.getAppKey();
        // The order matters: the support check short-circuits before checkBluetooth would
        // dereference a missing adapter.
        if (appKey != null && isBluetoothSupported() && !checkBluetooth() && !mAlreadyAskedForBluetooth) {
            Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(btIntent, BT_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case BT_REQUEST_CODE:
                // Don't ask again once the user declined enabling Bluetooth
                if (resultCode != Activity.RESULT_OK) {
                    mAlreadyAskedForBluetooth = true;
                }
                break;
        }
    }

    private void putFragment(Fragment fragment) {
        FragmentTransaction ftc = getChildFragmentManager().beginTransaction();
        ftc.replace(R.id.meridian_map_placeholder, fragment);
        // Allows committing after the state is saved without throwing, at the risk of the map
        // placement being lost on restore.
        ftc.commitAllowingStateLoss();
    }

    private String getMapKey() {
        if (mMapKey != null) {
            return mMapKey;
        }

        // Requires arguments, as set by newInstance; the value is read once and cached, and a null
        // result is read again on each call.
        mMapKey = getArguments().getString(KEY_MAP_KEY);
        return mMapKey;
    }

    private String getViewSymbolicName() {
        if (mViewSymbolicName != null) {
            return mViewSymbolicName;
        }

        mViewSymbolicName = getArguments().getString(KEY_VIEW_SCREEN_NAME);
        return mViewSymbolicName;
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }
}
