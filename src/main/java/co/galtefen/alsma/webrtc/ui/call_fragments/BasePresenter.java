/*
 * Base presenter that keeps a view and the router obtained from that view at construction.
 * onDestroy drops both references, so getView and getRouter return null afterwards.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

import co.galtefen.alsma.presentation.fragment.base.BaseFragment;

public class BasePresenter<View extends BaseFragment, Router> {

    private View mView;
    private Router mRouter;

    public BasePresenter(View view){
        mView = view;
        // The router is whatever the view reports at construction time; it is not looked up again
        // later.
        mRouter = (Router) view.getRouter();
    }

    protected View getView(){
        return mView;
    }

    protected Router getRouter(){
        return mRouter;
    }

    public void onDestroy(){
        mView = null;
        mRouter = null;
    }
}
