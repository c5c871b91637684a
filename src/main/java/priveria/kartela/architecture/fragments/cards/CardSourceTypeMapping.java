package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.offers2.EditProfileViewModel;

public final class CardSourceTypeMapping {
    /**
     * Has one slot per PickerTarget ordinal: IMAGE maps to 1 and CITY to 2. Other constants stay 0,
     * so a switch over them falls to its default.
     */
    public static final int[] $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$EditProfileViewModel$PickerType = new int[EditProfileViewModel.PickerTarget.values().length];

    static {
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$EditProfileViewModel$PickerType[EditProfileViewModel.PickerTarget.IMAGE.ordinal()] = 1;
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$EditProfileViewModel$PickerType[EditProfileViewModel.PickerTarget.CITY.ordinal()] = 2;
    }
}
