/*
 * Shows the user's cards sorted by id, highest first, each with an image sized from the screen
 * width. setData sorts the input and refreshes the list. bind sizes the image, hands the card to
 * the layout and sets a tap that opens CardNavigationActivity at the card details destination with
 * the card id.
 */
package priveria.kartela.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import priveria.kartela.R;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.base.abstractactivity.BindableAdapter;
import priveria.kartela.databinding.UserCardBinding;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.ScreenSize;

public final class CardAdapter2 extends RecyclerView.Adapter<CardAdapter2.CardViewHolder> implements BindableAdapter {
    private List<UserCard> cards = new ArrayList<>();

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        private final UserCardBinding binding;

        public CardViewHolder(UserCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final UserCardBinding getBinding() {
            return this.binding;
        }

        public final void bind(final UserCard userCard) {
            // Width is half the screen minus 32 dp, and height is 0.65 of that width. Example: a
            // 1080 px screen with dpToPx(32) giving 96 px yields 540 - 96 = 444 wide and 288 high
            // after truncating 288.6.
            int screenWidth = ScreenSize.INSTANCE.getScreenWidth() / 2;
            int margin = ExtensionsKt.dpToPx(32);
            int cardWidth = screenWidth - margin;
            ImageView cardImageView = this.binding.cardImageView;
            cardImageView.getLayoutParams().width = cardWidth;
            cardImageView = this.binding.cardImageView;
            cardImageView.getLayoutParams().height = (int) ((double) cardWidth * 0.65D);

            this.binding.setUser(userCard);
            // Set on each bind so a recycled row opens the card it now shows.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    Context context = CardAdapter2.CardViewHolder.this.getBinding().getRoot().getContext();
                    Context intentContext = CardAdapter2.CardViewHolder.this.getBinding().getRoot().getContext();
                    context.startActivity(new Intent(intentContext, CardNavigationActivity.class).putExtra(AppKeys.INSTANCE.getUserCard(), userCard.getId()).putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.CARD_DETAILS.name()));
                }
            });
        }
    }

    public void onBindViewHolder(CardAdapter2.CardViewHolder holder, int position) {
        holder.bind(this.cards.get(position));
        ImageView cardImageView = holder.getBinding().cardImageView;
        // Clips the image to its view outline, so a rounded background also rounds the picture.
        cardImageView.setClipToOutline(true);
    }

    public CardAdapter2.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserCardBinding userCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_card, parent, false);
        return new CardAdapter2.CardViewHolder(userCardBinding);
    }

    public void setData(List<UserCard> data) {
        Comparator<UserCard> comparator = new UserCardComparator<>();
        // sortedWith returns a new sorted list and leaves the caller's list as it was; the
        // comparator casts each element to UserCard.
        List<UserCard> sortedData = CollectionsKt.sortedWith(data, comparator);
        this.cards = sortedData;
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.cards.size();
    }

    public long getItemId(int position) {
        // RecyclerView uses these ids only when stable ids are turned on.
        return this.cards.get(position).getId();
    }

    public void setData(Object data) {
        // BindableAdapter entry point; a non-list input fails with ClassCastException.
        this.setData((List<UserCard>) data);
    }
}
