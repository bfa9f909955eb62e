/*
 * Feeds a RecyclerView with a mixed list of section headings, empty-section messages, trip rows
 * and trip detail rows, picking a view type from each item's class and inflating a data-binding
 * layout for it. Each inflated view keeps one layout variant and drops the other according to
 * ConfigManager's app mode, and every row is held by the same MyTripsViewHolder. Tapping an
 * upcoming or past trip row inserts or removes a detail row in the shared items list. The set of
 * expanded reservation ids lets setItems reopen those details when a new list arrives. Upcoming
 * detail rows in gig mode with pricing enabled show a quote: either the single cached last quote
 * is reused, or a new one is fetched through ReservationManager on an io thread, with the
 * subscription tied to the holder and disposed when it is recycled.
 */
package com.zenrolix.urbanactive.cityone.views.recyclable;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsHeadingBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsMessageBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsGigBinding;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.QuoteBoxView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsHeading;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsMessage;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTrip;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetails;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Simple RecyclerView.Adapter.
 * The main logic in this class is how we expand/collapse a "trip" to show its details.
 * Expanding a trip inserts a detail TripItem for the same reservation right after it in the items list;
 * collapsing removes that detail item again.
 */
public class MyTripsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag for the quote failures reported by calculatePrice.
     */
    private static final String TAG = MyTripsRecyclerAdapter.class.getName();

    /**
     * View type ids returned by getItemViewType and switched on by onCreateViewHolder,
     * onBindViewHolder and the holder's click handler; the title, message and trip row types each
     * come in an upcoming and a past form.
     */
    public static final int UPCOMING_TITLE = 0;
    public static final int UPCOMING_EMPTY_MESSAGE = 1;
    public static final int UPCOMING_ITEM = 2;

    public static final int PAST_TITLE = 3;
    public static final int PAST_EMPTY_MESSAGE = 4;
    public static final int PAST_ITEM = 5;

    /**
     * Type for the expanded detail row that sits right after a trip row; it is the only type whose
     * bind can start a price lookup.
     */
    public static final int TRIP_ITEM = 6;
    /**
     * Mixed list of section markers and TripItems. The constructor and setItems keep the caller's
     * list object itself, and toggleDetail and setItems insert and remove detail rows in it, so
     * the owner sees those changes through getItems.
     */
    private List<Object> items;
    private LayoutInflater inflater;

    private ConfigManager configManager;
    private MyInfoManager myInfoManager;

    /**
     * Receives the LDW tap on an upcoming gig detail row.
     */
    private MyTripsFragment fragment;

    // Last fetched gig quote, keyed by reservation id and reservation start time.
    @Nullable
    private Pair<String, Pair<Long, ReservationQuoteResponse.ReservationQuoteResponseData>> knownGigQuote;

    // Cache expanded items by their reservation id.
    private Set<String> expandedItems = new HashSet<>();

    /**
     * MyTripsRecyclerAdapter's constructor.
     *
     * @param fragment          Fragment.
     * @param items             Items.
     * @param configManager     ConfigManager.
     * @param myInfoManager     MyInfoManager.
     */
    public MyTripsRecyclerAdapter(@NonNull final MyTripsFragment fragment, @NonNull final ArrayList<Object> items, @NonNull ConfigManager configManager,
                                  @NonNull MyInfoManager myInfoManager) {
        // Built once from the fragment's context, so the fragment must already have one when the
        // adapter is created.
        this.inflater = LayoutInflater.from(fragment.getContext());
        this.items = items;
        this.fragment = fragment;
        this.configManager = configManager;
        this.myInfoManager = myInfoManager;
    }

    @Override
    public int getItemViewType(int position) {
        // Subclass checks run before the bare TripItem test: trip rows are bound as TripItem, so
        // testing TripItem first would turn every trip row into a detail row. Detail rows are
        // created as plain TripItem and fall through to TRIP_ITEM.
        Object item = items.get(position);
        if (item instanceof MyTripsFragment.UpcomingTitle) {
            return UPCOMING_TITLE;
        } else if (item instanceof MyTripsFragment.UpcomingMessage) {
            return UPCOMING_EMPTY_MESSAGE;
        } else if (item instanceof MyTripsFragment.UpcomingTripItem) {
            return UPCOMING_ITEM;
        } else if (item instanceof MyTripsFragment.PastTile) {
            return PAST_TITLE;
        } else if (item instanceof MyTripsFragment.PastMessage) {
            return PAST_EMPTY_MESSAGE;
        } else if (item instanceof MyTripsFragment.PastTripItem) {
            return PAST_ITEM;
        } else if (item instanceof MyTripsFragment.TripItem) {
            return TRIP_ITEM;
        }
        // Any other item class is shown as a heading; onBindViewHolder's default branch then binds
        // it as the upcoming one.
        return UPCOMING_TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root;
        ViewDataBinding binding;
        // App mode 2 keeps the gig layouts, any other mode keeps the maven layouts
        switch (viewType) {
            // The heading layout holds both a gig and a maven variant, and the one that does not
            // match the app mode is detached from the root so only one shows. UPCOMING_TITLE
            // shares this branch with unknown types.
            case UPCOMING_TITLE:
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_my_trips_heading, parent, false);
                if (configManager.getAppMode() == ConfigManager.GIG) {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsHeadingBinding) binding).layoutMyTripsHeadingMaven.getRoot());
                } else {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsHeadingBinding) binding).layoutMyTripsHeadingGig.getRoot());
                }
                ((LayoutMyTripsHeadingBinding) binding).setVM(new LayoutMyTripsHeading());
                root = binding.getRoot();
                break;
            // The message layout has no mode variants, so nothing is removed from it.
            case UPCOMING_EMPTY_MESSAGE:
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_my_trips_message, parent, false);
                ((LayoutMyTripsMessageBinding) binding).setVM(new LayoutMyTripsMessage());
                root = binding.getRoot();
                break;
            case UPCOMING_ITEM:
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_my_trips_trip, parent, false);
                if (configManager.getAppMode() == ConfigManager.GIG) {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsTripBinding) binding).layoutMyTripsTripMaven.getRoot());
                } else {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsTripBinding) binding).layoutMyTripsTripGig.getRoot());
                }
                ((LayoutMyTripsTripBinding) binding).setVM(new LayoutMyTripsTrip());
                root = binding.getRoot();
                break;
            // Same layout and view model as the upcoming heading; the past form is chosen at bind
            // time by passing false to the view model.
            case PAST_TITLE:
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_my_trips_heading, parent, false);
                if (configManager.getAppMode() == ConfigManager.GIG) {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsHeadingBinding) binding).layoutMyTripsHeadingMaven.getRoot());
                } else {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsHeadingBinding) binding).layoutMyTripsHeadingGig.getRoot());
                }
                ((LayoutMyTripsHeadingBinding) binding).setVM(new LayoutMyTripsHeading());
                root = binding.getRoot();
                break;
            case PAST_EMPTY_MESSAGE:
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_my_trips_message, parent, false);
                ((LayoutMyTripsMessageBinding) binding).setVM(new LayoutMyTripsMessage());
                root = binding.getRoot();
                break;
            // Past trip rows are built exactly like upcoming ones; any difference comes from the
            // TripItem bound to them.
            case PAST_ITEM:
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_my_trips_trip, parent, false);
                if (configManager.getAppMode() == ConfigManager.GIG) {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsTripBinding) binding).layoutMyTripsTripMaven.getRoot());
                } else {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsTripBinding) binding).layoutMyTripsTripGig.getRoot());
                }
                ((LayoutMyTripsTripBinding) binding).setVM(new LayoutMyTripsTrip());
                root = binding.getRoot();
                break;
            // In gig mode the gig detail section stays attached, and onBindViewHolder reaches into
            // it for the LDW click and the quote box.
            case TRIP_ITEM:
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_my_trips_trip_details, parent, false);
                if (configManager.getAppMode() == ConfigManager.GIG) {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsTripDetailsBinding) binding).layoutTripDetailsMaven.getRoot());
                } else {
                    ((ViewGroup) binding.getRoot()).removeView(((LayoutMyTripsTripDetailsBinding) binding).layoutTripDetailsGig.getRoot());
                }
                ((LayoutMyTripsTripDetailsBinding) binding).setVM(new LayoutMyTripsTripDetails());
                root = binding.getRoot();
                break;
        }
        // All types share one holder class; the type's binding is recovered later from itemView
        // through DataBindingUtil.getBinding.
        return new MyTripsViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the position's type again picks the binding class that onCreateViewHolder
        // inflated for it, since RecyclerView only binds a holder to a position of its own view
        // type.
        switch (getItemViewType(position)) {
            // Headings and messages get true for the upcoming section and false for the past one.
            case UPCOMING_TITLE:
                ((LayoutMyTripsHeadingBinding) DataBindingUtil.getBinding(holder.itemView)).getVM().set(true);
                break;
            case UPCOMING_EMPTY_MESSAGE:
                ((LayoutMyTripsMessageBinding) DataBindingUtil.getBinding(holder.itemView)).getVM().set(true);
                break;
            // Trip rows bind the TripItem itself, read straight from the list at this position.
            case UPCOMING_ITEM:
                MyTripsFragment.TripItem tripItem = (MyTripsFragment.TripItem) items.get(position);
                ((LayoutMyTripsTripBinding) DataBindingUtil.getBinding(holder.itemView)).getVM().set(tripItem);
                break;
            case PAST_TITLE:
                ((LayoutMyTripsHeadingBinding) DataBindingUtil.getBinding(holder.itemView)).getVM().set(false);
                break;
            case PAST_EMPTY_MESSAGE:
                ((LayoutMyTripsMessageBinding) DataBindingUtil.getBinding(holder.itemView)).getVM().set(false);
                break;
            case PAST_ITEM:
                MyTripsFragment.TripItem pastTripItem = (MyTripsFragment.TripItem) items.get(position);
                ((LayoutMyTripsTripBinding) DataBindingUtil.getBinding(holder.itemView)).getVM().set(pastTripItem);
                break;
            // Detail rows bind the same reservation as the trip row above them, and may then start
            // a price lookup.
            case TRIP_ITEM:
                MyTripsFragment.TripItem item = (MyTripsFragment.TripItem) items.get(position);
                LayoutMyTripsTripDetailsBinding binding = ((LayoutMyTripsTripDetailsBinding) DataBindingUtil.getBinding(holder.itemView));
                binding.getVM().set(item);
                // show price for only gig for upcoming trips
                if (item.isUpcomingTrip() && configManager.isGigMode() && configManager.isFeaturePricing()) {
                    // The LDW tap is wired only when LDW is supported, and it passes the
                    // reservation back to the fragment.
                    if (configManager.isSupportLdw()) {
                        binding.layoutTripDetailsGig.gigMTLDW.setClickListener(() -> fragment.gigUpcomingLDWCLicked(item.getUserReservation()));
                    }
                    // A null plan makes calculatePrice use the LDW plan already stored on the
                    // reservation.
                    calculatePrice((MyTripsViewHolder) holder, binding.layoutTripDetailsGig, item, null);
                }
                break;
            default:
                ((LayoutMyTripsHeadingBinding) DataBindingUtil.getBinding(holder.itemView)).getVM().set(true);
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Resetting disposes any quote request still in flight, so a late response cannot write a
        // price into a holder that now shows another row.
        super.onViewRecycled(holder);
        ((MyTripsViewHolder) holder).reset();
    }

    /**
     * Helper method to show the quote price of a trip, reusing the last fetched quote when it is for the same
     * reservation and start time, and fetching it otherwise.
     *
     * @param holder  MyTripsRecyclerAdapter.MyTripsViewHolder
     * @param binding LayoutMyTripsTripDetailsGigBinding
     * @param item    TripItem
     * @param plan    Optional LDWPlan, when null, defaults to model data plan
     */
    private void calculatePrice(final MyTripsViewHolder holder, final LayoutMyTripsTripDetailsGigBinding binding, @NonNull final MyTripsFragment.TripItem item,
                                @Nullable final LDWActivity.LDWPlan plan) {
        // Reservation fields drive both the cache key and the request parameters below.
        final UserReservation userReservation = item.getUserReservation();
        // A missing gig binding ends the lookup before the quote box is touched.
        if (binding == null) {
            return;
        }
        QuoteBoxView quoteBoxView = new QuoteBoxView(binding.gigMTQuoteBox);
        // The box shows the fetching state first. The cached path and a successful response each
        // replace it with SUCCESS, while a failed request leaves it fetching.
        quoteBoxView.setPrice(null, QuoteBoxView.PricingStatus.FETCHING);

        // check if we are looking up the same reservation we know already
        if (knownGigQuote != null &&
                knownGigQuote.first.equalsIgnoreCase(userReservation.getReservationId()) &&
                knownGigQuote.second.first == userReservation.getStartDateTime()) {
            // A hit needs the same reservation id, compared ignoring case, and the same start
            // time, so a changed start time falls through to a new request. The steps below append
            // to the quote's line item and tax lists and replace its total, so they work on a
            // clone rather than the cached object. Only one quote is cached, so alternating
            // between two reservations fetches each time.
            ReservationQuoteResponse.ReservationQuoteResponseData quote = knownGigQuote.second.second.clone();

            // since its same ID and same DateTime, we can just use the same response
            ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions ldwOptions;
            // An explicit plan wins; otherwise the reservation's stored LDW value is mapped to a
            // plan through LDWPlan.getPlan.
            if (plan != null) {
                ldwOptions = quote.getOptions().getLDWByType(plan);
            } else {
                ldwOptions = quote.getOptions().getLDWByType(LDWActivity.LDWPlan.getPlan(userReservation.getLDW()));
            }
            // When the quote has options for that plan, its line items and taxes are added to the
            // invoice and its display total replaces the quote's total. With no options, the base
            // quote is shown unchanged.
            if (ldwOptions != null) {
                quote.getInvoiceLineItems().addAll(ldwOptions.getLineItems());
                quote.getInvoiceTaxInfos().addAll(ldwOptions.getTaxInfos());
                quote.setTotalPrice(ldwOptions.getCost().getTotal().getDisplay());
            }
            // LDW is enabled on the view model and the quote is stored on the holder, on this path
            // and on a successful fetch alike.
            binding.getVM().setLDWEnabled(true);
            holder.setQuote(quote);
            quoteBoxView.setPrice(quote, QuoteBoxView.PricingStatus.SUCCESS);
            // Returning here skips the network request entirely.
            return;
        }

        // The request uses the signed-in user's guid, the reservation's quote id, start and end
        // times, vehicle id as a string and promo id, plus the fixed values -1, false and false.
        final String quoteId = userReservation.getQuoteId();
        Single<ReservationQuoteResponse> quoteSingle = ReservationManager.getInstance().rxEstimateReservationCost(myInfoManager.getInfo().getGuid(), quoteId, userReservation.getStartDateTime(),
                userReservation.getEndDateTime(), String.valueOf(userReservation.getVehicleId()), userReservation.getPromoId(), -1, false, false);

        // disposed when ViewHolder is reset
        holder.compositeDisposable.add(quoteSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((reservationQuoteResponse, throwable) -> {
            // The callback gets either a response or a throwable. It runs on the main thread
            // because of observeOn, so it may touch the views.
            if (reservationQuoteResponse != null) {
                final ReservationQuoteResponse.ReservationQuoteResponseData quote = reservationQuoteResponse.getData();
                // A response whose status is error counts as a failure even though the call itself
                // succeeded.
                if (!"error".equalsIgnoreCase(reservationQuoteResponse.getStatus())) {
                    // cache the last price fetched
                    knownGigQuote = new Pair<>(userReservation.getReservationId(), new Pair<>(userReservation.getStartDateTime(), quote.clone()));

                    // The cache received a clone taken before the plan's items are added. It
                    // therefore keeps the base quote, and a later hit applies its own plan to a
                    // fresh copy.
                    ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions ldwOptions;
                    if (plan != null) {
                        ldwOptions = quote.getOptions().getLDWByType(plan);
                    } else {
                        ldwOptions = quote.getOptions().getLDWByType(LDWActivity.LDWPlan.getPlan(userReservation.getLDW()));
                    }
                    if (ldwOptions != null) {
                        quote.getInvoiceLineItems().addAll(ldwOptions.getLineItems());
                        quote.getInvoiceTaxInfos().addAll(ldwOptions.getTaxInfos());
                        quote.setTotalPrice(ldwOptions.getCost().getTotal().getDisplay());
                    }
                    binding.getVM().setLDWEnabled(true);
                    holder.setQuote(quote);
                    quoteBoxView.setPrice(quote, QuoteBoxView.PricingStatus.SUCCESS);
                } else {
                    // Here the call succeeded, so throwable is null and the log reports the error
                    // status.
                    LogManager.e(TAG, "Failed to get reservation quote: " + (throwable != null ? throwable.getMessage() : "status returned 'error'"));
                }
            } else {
                // A null response means the Single failed, so the throwable's message is logged.
                // In both failure cases the quote box keeps its fetching state.
                LogManager.e(TAG, "Failed to get reservation quote: " + (throwable != null ? throwable.getMessage() : "status returned 'error'"));
            }
        }));
    }

    @Override
    public int getItemCount() {
        // Counts detail rows too, since they are real entries in items.
        return items.size();
    }

    /**
     * Find in the list, an item that references a specific reservation.
     *
     * @param reservationId The id of the reservation to find.
     * @return The position in the array for the reservation detail.
     */
    public int findPostionByReservation(@NonNull String reservationId) {
        // Returns the position of the detail row for the reservation, or -1 when it is not
        // expanded or not in the list. With items [UpcomingTitle, trip A, detail A], position 1
        // fails the detail test because the row above it is a title, and position 2 matches, so 2
        // is returned.
        if (items.size() > 0) {
            // The counter tracks the position alongside the for-each loop, so
            // isDetailViewAtPosition can look at the row above.
            int i = 0;
            for (Object item : items) {
                if ((item instanceof MyTripsFragment.TripItem) &&
                        ((MyTripsFragment.TripItem) item).getUserReservation().getReservationId().equals(reservationId) &&
                        isDetailViewAtPosition(i)) {
                    // Only the detail entry for the reservation counts, so isDetailViewAtPosition() must be true
                    return i;
                }
                i++;
            }
        }

        return -1;
    }

    /**
     * Helper method to understand if there is a detail trip view at the position param.
     *
     * @param position Position to check if has a detail view inside the list of items.
     * @return Returns true if there is a detail view for that specific trip.
     */
    private boolean isDetailViewAtPosition(int position) {
        // A detail view follows its main entry, so there must be at least 2 elements and the first one can't be a detail view
        if (items.size() > 1 && position >= 1) {
            Object previousItem = items.get(position - 1);
            Object currentItem = items.get(position);

            // A row counts as a detail only by being a TripItem directly below another TripItem
            // with the same reservation id; the classes of the two are not compared.
            if ((previousItem instanceof MyTripsFragment.TripItem) && (currentItem instanceof MyTripsFragment.TripItem)) {
                MyTripsFragment.TripItem previous = (MyTripsFragment.TripItem) previousItem;
                MyTripsFragment.TripItem current = (MyTripsFragment.TripItem) currentItem;

                if (previous.getUserReservation().getReservationId().equals(current.getUserReservation().getReservationId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Add a reservation id, that is expanded, to the list.
     *
     * @param reservationId reservation id that we want to add.
     */
    public void addExpandedItem(String reservationId) {
        // Only records the id. The current list is not changed or redrawn until the next setItems
        // expands the matching trip.
        expandedItems.add(reservationId);
    }

    /**
     * Method to change the list of items that the adapter currently contains.
     *
     * @param items Items to save in the adapter.
     */
    public void setItems(List<Object> items) {
        // The new list is kept as given, and the detail rows below are inserted into that same
        // list object.
        this.items = items;

        // If any reservation id is on the expandedItems set and an item in the list is found with that same id,
        // then make sure we expand that item again.
        List<String> stillExpanded = new LinkedList<>();
        // The size is read on every pass because each insertion grows the list; the loop then
        // steps onto the new detail row itself.
        for (int i = 0; i < this.items.size(); ++i) {
            Object item = this.items.get(i);
            if (item instanceof MyTripsFragment.TripItem) {
                MyTripsFragment.TripItem tripItem = (MyTripsFragment.TripItem) item;
                if (expandedItems.contains(tripItem.getUserReservation().getReservationId())) {
                    tripItem.setExpanded(true);

                    // The detail row is a plain TripItem with the same reservation and upcoming
                    // flag, placed right after its trip row.
                    MyTripsFragment.TripItem detailItem = new MyTripsFragment.TripItem(tripItem.getUserReservation(), tripItem.isUpcomingTrip());
                    this.items.add(i + 1, detailItem);
                    // Dropping the id before the loop reaches the detail row matters: that row has
                    // the same reservation id and, still matching, would get its own detail row,
                    // and so on without end. It also means only the first row for a reservation is
                    // expanded.
                    expandedItems.remove(tripItem.getUserReservation().getReservationId());
                    stillExpanded.add(tripItem.getUserReservation().getReservationId());
                }
            }
        }
        // Only ids that were found survive: with {A, B} expanded and a new list holding only A, A
        // is reopened and the set ends as {A}.
        expandedItems.clear();
        expandedItems.addAll(stillExpanded);

        // The whole list was replaced, so every row is redrawn rather than reporting individual
        // inserts.
        notifyDataSetChanged();
    }

    /**
     * Return the current list of items.
     *
     * @return List of data structure items.
     */
    public List<Object> getItems() {
        // Returns the live list, including detail rows, not a copy.
        return items;
    }

    /**
     * ViewHolder class that holds the content of a "TRIP".
     * If the TRIP is expanded, this ViewHolder holds the root for the detail trip layout.
     * Otherwise, it holds the root for the short version of the layout.
     */
    public class MyTripsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Last quote shown in this holder's detail row; it is cleared when the holder is recycled.
         */
        private ReservationQuoteResponse.ReservationQuoteResponseData quote;
        /**
         * Collects the holder's quote subscriptions; it is public because calculatePrice adds to
         * it from the adapter.
         */
        public CompositeDisposable compositeDisposable = new CompositeDisposable();

        public MyTripsViewHolder(@NonNull View view) {
            super(view);
            // Every row gets the listener, but onClick only acts on trip rows.
            view.setOnClickListener(this);
        }

        public void setQuote(@NonNull ReservationQuoteResponse.ReservationQuoteResponseData quote) {
            this.quote = quote;
        }

        public ReservationQuoteResponse.ReservationQuoteResponseData getQuote() {
            return quote;
        }

        /**
         * Reset all variables and data related of the view holder.
         */
        private void reset() {
            // A disposed CompositeDisposable at once disposes anything added to it later, so a new
            // one is made for the holder's next bind.
            compositeDisposable.dispose();
            quote = null;
            compositeDisposable = new CompositeDisposable();
        }

        @Override
        public void onClick(View view) {
            // Uses the holder's own view type, so detail, heading and message rows ignore taps.
            int type = getItemViewType();
            if (type == UPCOMING_ITEM || type == PAST_ITEM) {
                toggleDetail(
                        ((LayoutMyTripsTripBinding) DataBindingUtil.getBinding(itemView)),
                        type
                );
            }
        }

        /**
         * Toggle open/close the detail of a trip
         *
         * @param binding      Binding of the trip layout.
         * @param viewItemType View type of the trip (upcoming or past).
         */
        private void toggleDetail(LayoutMyTripsTripBinding binding, int viewItemType) {
            // The detail row for this trip lives at the next position in the list.
            int currentPosition = getAdapterPosition();
            int nextPosition = currentPosition + 1;
            MyTripsFragment.TripItem item = (MyTripsFragment.TripItem) items.get(currentPosition);
            if (item.isExpanded()) {
                // An expanded trip must have its detail row right below it. A null entry or a row
                // for another reservation means the list and the flags disagree, and an exception
                // is thrown rather than removing the wrong row.
                MyTripsFragment.TripItem nextItem = (MyTripsFragment.TripItem) items.get(nextPosition);
                if (nextItem == null) {
                    throw new IllegalStateException("Current item was expanded but no detail model was found.");
                } else if (!item.getUserReservation().getReservationId().equals(nextItem.getUserReservation().getReservationId())) {
                    throw new IllegalStateException("The next/detail model didn't have the same reservation.");
                } else {
                    // The row's view model, the item's flag and the expanded set are all cleared,
                    // so the row's view, the next tap and a later setItems agree.
                    binding.getVM().setExpanded(false);
                    item.setExpanded(false);
                    items.remove(nextPosition);
                    // Reporting only the removed position lets RecyclerView animate that change
                    // instead of redrawing every row.
                    notifyItemRemoved(nextPosition);
                    expandedItems.remove(item.getUserReservation().getReservationId());

                    // Collapse and expand each send one analytics action named by a string
                    // resource, with the resource's text as key and Pressed as value; upcoming and
                    // past trips use separate resources.
                    if (viewItemType == UPCOMING_ITEM) {
                        Map<String, Object> collapsedUpcomingTrip = new HashMap<>();
                        collapsedUpcomingTrip.put(GeneralUtils.getString(R.string.Maven_MyTrips_CollapseUpcomingTrip), "Pressed");
                        AnalyticsManager.trackAction(R.string.Maven_MyTrips_CollapseUpcomingTrip, collapsedUpcomingTrip);
                    } else {
                        Map<String, Object> collapsePastTrip = new HashMap<>();
                        collapsePastTrip.put(GeneralUtils.getString(R.string.Maven_MyTrips_PastTripCollapse), "Pressed");
                        AnalyticsManager.trackAction(R.string.Maven_MyTrips_PastTripCollapse, collapsePastTrip);
                    }
                }
            } else {
                binding.getVM().setExpanded(true);
                item.setExpanded(true);
                // The detail row is a plain TripItem for the same reservation, which
                // getItemViewType maps to TRIP_ITEM; its bind may start a price lookup.
                MyTripsFragment.TripItem nextItem = new MyTripsFragment.TripItem(item.getUserReservation(), item.isUpcomingTrip());
                items.add(nextPosition, nextItem);
                notifyItemInserted(nextPosition);
                // Recording the id lets a later setItems reopen this detail after the list is
                // replaced.
                expandedItems.add(item.getUserReservation().getReservationId());

                if (viewItemType == UPCOMING_ITEM) {
                    Map<String, Object> upcomingTripsExpand = new HashMap<>();
                    upcomingTripsExpand.put(GeneralUtils.getString(R.string.Maven_MyTrips_ExpandUpcomingTrip), "Pressed");
                    AnalyticsManager.trackAction(R.string.Maven_MyTrips_ExpandUpcomingTrip, upcomingTripsExpand);
                } else {
                    Map<String, Object> pastTripExpand = new HashMap<>();
                    pastTripExpand.put(GeneralUtils.getString(R.string.Maven_MyTrips_PastTripExpand), "Pressed");
                    AnalyticsManager.trackAction(R.string.Maven_MyTrips_PastTripExpand, pastTripExpand);
                }
            }
        }
    }
}
