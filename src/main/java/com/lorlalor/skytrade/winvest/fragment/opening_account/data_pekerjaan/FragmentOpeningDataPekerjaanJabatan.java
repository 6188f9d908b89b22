/*
 * Shows the job-position choices that fit the occupation picked earlier in the account-opening
 * flow, and records the user's pick on the host activity. onCreateView inflates the layout, binds
 * its views and hides every radio button outside the occupation's group, reading selectedPekerjaan
 * from the ActOpeningAccount host. onActivityCreated runs after the views are bound and attaches a
 * listener that turns the checked button into a fixed text written to the host's jabatan field.
 * The back arrow goes back, and the next button swaps in the company-name step on the back stack.
 * The casts require the host to be ActOpeningAccount, whose two fields are shared with the other
 * steps of the flow.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentOpeningDataPekerjaanJabatan extends BaseFragment {

    /**
     * These fields are package-visible so the binder in this package can assign them. They are set
     * only between onCreateView and onDestroyView.
     */
    RadioGroup rgJabatan;
    RadioButton rbManager;
    RadioButton rbKomisaris;
    RadioButton rbPengawas;
    RadioButton rbDirektur;
    RadioButton rbPegawai;
    RadioButton rbPnsEselon1;
    RadioButton rbPnsEselon2;
    RadioButton rbPnsEselon3;
    RadioButton rbPnsEselon4;
    RadioButton rbPnsStaff;
    RadioButton rbPerwiraTinggi;
    RadioButton rbPerwiraMenengah;
    RadioButton rbPerwiraPertama;
    RadioButton rbPerwiraBintama;
    RadioButton rbPerwiraTantama;
    RadioButton rbPengusahaPedagang;
    RadioButton rbPengusahaJasa;
    RadioButton rbPengusahaPabrikan;

    private final String[] KARYAWAN_TYPE = {
            "Manager",
            "Komisaris",
            "Pengawas (Supervisor)",
            "Direktur (Director)",
            "Pegawai (Staff)",
            "Lainnya (Others)"
    };
    private final String[] PEGAWAI_NEGERI_TYPE = {
            "PNS Eselon 1",
            "PNS Eselon 2",
            "PNS Eselon 3",
            "PNS Eselon 4",
            "Staff",
            "Lainnya"
    };

    private final String[] TNI_TYPE = {
            "Perwira Tinggi",
            "Perwira Menengah",
            "Perwira Pertama",
            "Bintara",
            "Tantama"
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // By this point the binding done in onCreateView has filled rgJabatan, so the listener can
        // be attached. Each change overwrites jabatan, so only the latest pick is kept.
        rgJabatan.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked id is read from the group rather than from the checkedId argument;
            // inside this callback the two match. Several stored texts differ from the button ids:
            // for example, rb_manajer stores "Manajer" and rb_perwira_bintama stores "Bintama", so
            // readers of jabatan must match these texts. Any id not listed, including -1 when the
            // group is cleared, falls through to "Lainnya".
            if (group.getCheckedRadioButtonId() == R.id.rb_manajer) {
                ((ActOpeningAccount) getActivity()).jabatan = "Manajer";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_komisaris) {
                ((ActOpeningAccount) getActivity()).jabatan = "Komisaris";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pengawas) {
                ((ActOpeningAccount) getActivity()).jabatan = "Pengawas";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_direktur) {
                ((ActOpeningAccount) getActivity()).jabatan = "Direktur";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pegawai) {
                ((ActOpeningAccount) getActivity()).jabatan = "Pegawai";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pns_eselon_1) {
                ((ActOpeningAccount) getActivity()).jabatan = "PNS Eselon 1";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pns_eselon_2) {
                ((ActOpeningAccount) getActivity()).jabatan = "PNS Eselon 2";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pns_eselon_3) {
                ((ActOpeningAccount) getActivity()).jabatan = "PNS Eselon 3";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pns_eselon_4) {
                ((ActOpeningAccount) getActivity()).jabatan = "PNS Eselon 4";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pns_staff) {
                ((ActOpeningAccount) getActivity()).jabatan = "PNS Staff";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_perwira_tinggi) {
                ((ActOpeningAccount) getActivity()).jabatan = "Perwira Tinggi";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_perwira_menengah) {
                ((ActOpeningAccount) getActivity()).jabatan = "Perwira Menengah";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_perwira_pertama) {
                ((ActOpeningAccount) getActivity()).jabatan = "Perwira Pertama";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_perwira_bintama) {
                ((ActOpeningAccount) getActivity()).jabatan = "Bintama";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_perwira_tantama) {
                ((ActOpeningAccount) getActivity()).jabatan = "Tantama";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pengusaha_pedagang) {
                ((ActOpeningAccount) getActivity()).jabatan = "Pedagang";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pengusaha_jasa) {
                ((ActOpeningAccount) getActivity()).jabatan = "Pengusaha Jasa";
            } else if (group.getCheckedRadioButtonId() == R.id.rb_pengusaha_pabrikan) {
                ((ActOpeningAccount) getActivity()).jabatan = "Pengusaha Pabrikan";
            } else {
                ((ActOpeningAccount) getActivity()).jabatan = "Lainnya";
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_opening_data_pekerjaan_jabatan, container, false);
        // Binding must come before initializeJabatan, which dereferences every radio button field.
        ButterKnife.bind(this, view);

        initializeJabatan();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null, so nothing in this class may use them again until
        // the next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Chooses one of four visibility sets from the host's selectedPekerjaan. "Pegawai Negeri"
     * shows the five PNS buttons, "TNI Polri" shows the five officer and rank buttons, and
     * "Wiraswasta" shows the three business buttons. Any other value shows the five general
     * employee buttons, and every button outside the chosen set is set to GONE. The comparisons
     * are exact and case-sensitive, so "wiraswasta" would land in the general set.
     */
    private void initializeJabatan() {
        // A null selectedPekerjaan, or a host of another type, throws inside this try. The
        // exception is only printed, and any buttons not yet set keep the visibility the layout
        // declares.
        try {

            if (((ActOpeningAccount) getActivity()).selectedPekerjaan.equals("Pegawai Negeri")) {
                // Buttons set to GONE stay children of rgJabatan, so the listener's id chain still
                // covers them even though the user cannot tap them.
                rbManager.setVisibility(View.GONE);
                rbKomisaris.setVisibility(View.GONE);
                rbPengawas.setVisibility(View.GONE);
                rbDirektur.setVisibility(View.GONE);
                rbPegawai.setVisibility(View.GONE);
                rbPnsEselon1.setVisibility(View.VISIBLE);
                rbPnsEselon2.setVisibility(View.VISIBLE);
                rbPnsEselon3.setVisibility(View.VISIBLE);
                rbPnsEselon4.setVisibility(View.VISIBLE);
                rbPnsStaff.setVisibility(View.VISIBLE);
                rbPerwiraTinggi.setVisibility(View.GONE);
                rbPerwiraMenengah.setVisibility(View.GONE);
                rbPerwiraPertama.setVisibility(View.GONE);
                rbPerwiraBintama.setVisibility(View.GONE);
                rbPerwiraTantama.setVisibility(View.GONE);
                rbPengusahaPedagang.setVisibility(View.GONE);
                rbPengusahaJasa.setVisibility(View.GONE);
                rbPengusahaPabrikan.setVisibility(View.GONE);
            } else if (((ActOpeningAccount) getActivity()).selectedPekerjaan.equals("TNI Polri")) {
                rbManager.setVisibility(View.GONE);
                rbKomisaris.setVisibility(View.GONE);
                rbPengawas.setVisibility(View.GONE);
                rbDirektur.setVisibility(View.GONE);
                rbPegawai.setVisibility(View.GONE);
                rbPnsEselon1.setVisibility(View.GONE);
                rbPnsEselon2.setVisibility(View.GONE);
                rbPnsEselon3.setVisibility(View.GONE);
                rbPnsEselon4.setVisibility(View.GONE);
                rbPnsStaff.setVisibility(View.GONE);
                rbPerwiraTinggi.setVisibility(View.VISIBLE);
                rbPerwiraMenengah.setVisibility(View.VISIBLE);
                rbPerwiraPertama.setVisibility(View.VISIBLE);
                rbPerwiraBintama.setVisibility(View.VISIBLE);
                rbPerwiraTantama.setVisibility(View.VISIBLE);
                rbPengusahaPedagang.setVisibility(View.GONE);
                rbPengusahaJasa.setVisibility(View.GONE);
                rbPengusahaPabrikan.setVisibility(View.GONE);
            } else if (((ActOpeningAccount) getActivity()).selectedPekerjaan.equals("Wiraswasta")) {
                rbManager.setVisibility(View.GONE);
                rbKomisaris.setVisibility(View.GONE);
                rbPengawas.setVisibility(View.GONE);
                rbDirektur.setVisibility(View.GONE);
                rbPegawai.setVisibility(View.GONE);
                rbPnsEselon1.setVisibility(View.GONE);
                rbPnsEselon2.setVisibility(View.GONE);
                rbPnsEselon3.setVisibility(View.GONE);
                rbPnsEselon4.setVisibility(View.GONE);
                rbPnsStaff.setVisibility(View.GONE);
                rbPerwiraTinggi.setVisibility(View.GONE);
                rbPerwiraMenengah.setVisibility(View.GONE);
                rbPerwiraPertama.setVisibility(View.GONE);
                rbPerwiraBintama.setVisibility(View.GONE);
                rbPerwiraTantama.setVisibility(View.GONE);
                rbPengusahaPedagang.setVisibility(View.VISIBLE);
                rbPengusahaJasa.setVisibility(View.VISIBLE);
                rbPengusahaPabrikan.setVisibility(View.VISIBLE);
            } else {
                rbManager.setVisibility(View.VISIBLE);
                rbKomisaris.setVisibility(View.VISIBLE);
                rbPengawas.setVisibility(View.VISIBLE);
                rbDirektur.setVisibility(View.VISIBLE);
                rbPegawai.setVisibility(View.VISIBLE);
                rbPnsEselon1.setVisibility(View.GONE);
                rbPnsEselon2.setVisibility(View.GONE);
                rbPnsEselon3.setVisibility(View.GONE);
                rbPnsEselon4.setVisibility(View.GONE);
                rbPnsStaff.setVisibility(View.GONE);
                rbPerwiraTinggi.setVisibility(View.GONE);
                rbPerwiraMenengah.setVisibility(View.GONE);
                rbPerwiraPertama.setVisibility(View.GONE);
                rbPerwiraBintama.setVisibility(View.GONE);
                rbPerwiraTantama.setVisibility(View.GONE);
                rbPengusahaPedagang.setVisibility(View.GONE);
                rbPengusahaJasa.setVisibility(View.GONE);
                rbPengusahaPabrikan.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back is sent through the activity so it acts like the system back key. The null
            // check skips it when the fragment is no longer attached.
            case R.id.iv_left:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // Uses the fragment manager kept by BaseFragment to replace the content of
                // fl_content with the company-name step. Because the transaction goes on the back
                // stack, pressing back returns to this screen. The pick already written to jabatan
                // stays on the host.
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningDataPekerjaanNamaPerusahaan())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }
}
