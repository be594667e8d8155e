package app.relations;

import com.sd.birthday.cake.editor.R;

/**
 * Lists brother messages, copied, shared or translated as FriendsQuotesFragment does.
 */
public class BrotherQuotesFragment extends FriendsQuotesFragment {
    @Override
    protected int quotes() {
        return R.array.category_forbrother;
    }
}
