package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.ui.viewmodels.main.dashboard.ProfileViewModel;

public final class ProfileMenuSwitchMap {
    /**
     * Has one slot per MenuOption ordinal, filled with case numbers in the order listed:
     * EDIT_PROFILE is 1 and PRIVERIA is 7. Unlisted constants stay 0. Slots are indexed by ordinal
     * when the class loads, so reordering the enum is fine, but a new constant needs its own line
     * here to reach its case.
     */
    public static final int[] $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$ProfileViewModel$MenuOption = new int[ProfileViewModel.MenuOption.values().length];

    static {
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$ProfileViewModel$MenuOption[ProfileViewModel.MenuOption.EDIT_PROFILE.ordinal()] = 1;
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$ProfileViewModel$MenuOption[ProfileViewModel.MenuOption.CHANGE_PASSWORD.ordinal()] = 2;
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$ProfileViewModel$MenuOption[ProfileViewModel.MenuOption.ABOUT_APP.ordinal()] = 3;
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$ProfileViewModel$MenuOption[ProfileViewModel.MenuOption.RATEA_APP.ordinal()] = 4;
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$ProfileViewModel$MenuOption[ProfileViewModel.MenuOption.LOGOUT.ordinal()] = 5;
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$ProfileViewModel$MenuOption[ProfileViewModel.MenuOption.HELP.ordinal()] = 6;
        $SwitchMap$priveria$kartela$ui$viewmodels$main$dashboard$ProfileViewModel$MenuOption[ProfileViewModel.MenuOption.PRIVERIA.ordinal()] = 7;
    }
}
