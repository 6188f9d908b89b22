/*
 * Read-only summary step of the account-opening flow. onCreateView inflates the layout and binds
 * the view fields. onActivityCreated then copies the values held on the hosting ActOpeningAccount
 * into those fields once. The back view returns through the activity, and the next view replaces
 * the content area with the following step and keeps this one on the back stack. onDestroyView
 * unbinds, so all field access has to happen between view creation and destruction.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

/**
 * Fields are left package-private and unannotated because the companion $$ViewBinder in this
 * package assigns them; making them private breaks that binder. The comment groups only mark
 * sections of the layout.
 */
public class FragmentOpeningCekData extends BaseFragment {
    //Data Pribadi
    AppCompatTextView tvNamaLengkap;
    AppCompatTextView tvDob;
    /**
     * Unlike its neighbours, this view is filled with a fixed literal in onActivityCreated rather
     * than from a field on the activity.
     */
    AppCompatTextView tvKewarganegaraan;
    AppCompatTextView tvNoKtp;
    AppCompatTextView tvNoNpwp;
    AppCompatTextView tvAlamatKtp;
    AppCompatTextView tvKodePosKtp;
    AppCompatTextView tvAlamatTinggal;
    AppCompatTextView tvKodePosTinggal;
    AppCompatTextView tvNamaGadis;
    AppCompatTextView tvAgama;
    AppCompatTextView tvJenisKelamin;
    AppCompatTextView tvStatusPerkawinan;
    AppCompatTextView tvStatusRumahTinggal;
    AppCompatTextView tvPendidikan;
    //Ahli Waris
    AppCompatTextView tvNamaAhliWaris;
    AppCompatTextView tvTeleponAhliWaris;
    AppCompatTextView tvAlamatAhliWaris;
    //Pekerjaan
    AppCompatTextView tvProfesi;
    LinearLayoutCompat llPekerjaan;
    AppCompatTextView tvJabatan;
    AppCompatTextView tvNamaPerusahaan;
    AppCompatTextView tvBidangUsaha;
    AppCompatTextView tvNoTeleponKantor;
    AppCompatTextView tvNoFaxKantor;
    AppCompatTextView tvAlamatPerusahaan;
    //Informasi Keuangan
    AppCompatTextView tvPenghasilanPerTahun;
    AppCompatTextView tvSumberPenghasilan;
    //Investasi Objectives
    AppCompatTextView tvTujuanInvestasi;
    AppCompatTextView tvPengalamanInvestasi;
    //Data Orang Tua Anak
    AppCompatTextView tvDataaOrangTuaAnak;
    AppCompatTextView tvNamaOrangTua;
    AppCompatTextView tvHubunganOrangTua;
    AppCompatTextView tvNoNpwpOrangTua;
    AppCompatTextView tvAlamatOrangTua;
    AppCompatTextView tvProfesiOrangTua;
    AppCompatTextView tvNamaPerusahaanOrangTua;
    AppCompatTextView tvBidangUsahaOrangTua;
    AppCompatTextView tvJabatanPerusahaanOrangTua;
    AppCompatTextView tvNoTeleponKantorOrangTua;
    AppCompatTextView tvAlamatKantorOrangTua;
    AppCompatTextView tvJumlahPenghasilanPerTahunOrangTua;
    AppCompatTextView tvSumberPenghasilanOrangTua;
    AppCompatTextView tvTotalPengeluaranOrangTua;
    LinearLayoutCompat llOrangTuaAnak;
    //Data Pasangan
    AppCompatTextView tvDataPasangan;
    AppCompatTextView tvNamaPasangan;
    AppCompatTextView tvHubunganPasangan;
    AppCompatTextView tvNoNpwpPasangan;
    AppCompatTextView tvAlamatPasangan;
    AppCompatTextView tvProfesiPasangan;
    AppCompatTextView tvNamaPerusahaanPasangan;
    AppCompatTextView tvBidangUsahaPasangan;
    AppCompatTextView tvJabatanPerusahaanPasangan;
    AppCompatTextView tvNoTeleponKantorPasangan;
    AppCompatTextView tvAlamatKantorPasangan;
    AppCompatTextView tvJumlahPenghasilanPerTahunPasangan;
    AppCompatTextView tvSumberPenghasilanPasangan;
    AppCompatTextView tvTotalPengeluaranPasangan;
    LinearLayoutCompat llPasangan;
    //Data Rekening
    AppCompatTextView tvDataRekening;
    AppCompatTextView tvNamaPemilikRekening;
    AppCompatTextView tvRekeningBankPribadi;
    AppCompatTextView tvNomorRekening;
    AppCompatTextView tvJenisRekening;
    LinearLayoutCompat llRekening;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_opening_cek_data, container, false);
        // Must follow inflate and precede any use of the fields. It finds the companion binder and
        // runs its bind with v as the source, which throws if any required id is missing from this
        // layout.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard skips all filling when there is no host activity; the views then keep whatever
        // text the layout gives them.
        if (getActivity() != null) {
            // Each read casts the host to ActOpeningAccount, so this fragment throws
            // ClassCastException if another activity hosts it. The fields are passed straight to
            // setText, which accepts any CharSequence.
            tvNamaLengkap.setText(((ActOpeningAccount) getActivity()).namaSesuaiKtp);
            tvDob.setText(((ActOpeningAccount) getActivity()).dobDate);
            tvNoKtp.setText(((ActOpeningAccount) getActivity()).noKtp);
            tvNoNpwp.setText(((ActOpeningAccount) getActivity()).nomorNpwp);
            tvAlamatKtp.setText(((ActOpeningAccount) getActivity()).alamatKtp);
            tvKodePosKtp.setText(((ActOpeningAccount) getActivity()).kodePosKtp);
            tvAlamatTinggal.setText(((ActOpeningAccount) getActivity()).alamat);
            tvKodePosTinggal.setText(((ActOpeningAccount) getActivity()).kodePos);
            tvNamaGadis.setText(((ActOpeningAccount) getActivity()).namaIbuKandung);
            tvAgama.setText(((ActOpeningAccount) getActivity()).agama);
            tvJenisKelamin.setText(((ActOpeningAccount) getActivity()).jenisKelamin);
            tvStatusPerkawinan.setText(((ActOpeningAccount) getActivity()).statusPerkawinan);
            tvStatusRumahTinggal.setText(((ActOpeningAccount) getActivity()).statusRumahTinggal);
            tvPendidikan.setText(((ActOpeningAccount) getActivity()).latarBelakangPendidikan);
            tvNamaAhliWaris.setText(((ActOpeningAccount) getActivity()).ahliWaris);
            tvTeleponAhliWaris.setText(((ActOpeningAccount) getActivity()).noTeleponAhliWaris);
            tvAlamatAhliWaris.setText(((ActOpeningAccount) getActivity()).alamatAhliWaris);
            tvProfesi.setText(((ActOpeningAccount) getActivity()).selectedPekerjaan);
            tvJabatan.setText(((ActOpeningAccount) getActivity()).jabatanPasangan);
            tvNamaPerusahaan.setText(((ActOpeningAccount) getActivity()).perusahaanPasangan);
            tvBidangUsaha.setText(((ActOpeningAccount) getActivity()).bidangUsahaPasangan);
            tvNoTeleponKantor.setText(((ActOpeningAccount) getActivity()).noTeleponKantorPasangan);
            tvNoFaxKantor.setText(((ActOpeningAccount) getActivity()).noFaxPasangan);
            tvAlamatPerusahaan.setText(((ActOpeningAccount) getActivity()).alamatPerusahaanPasangan);
            tvPenghasilanPerTahun.setText(((ActOpeningAccount) getActivity()).penghasilanPerTahunPasangan);
            tvSumberPenghasilan.setText(((ActOpeningAccount) getActivity()).sumberPenghasilan);
            tvTujuanInvestasi.setText(((ActOpeningAccount) getActivity()).investmentObjective);
            // Fixed text rather than an activity value, so this row shows the same literal for
            // every user.
            tvKewarganegaraan.setText("Indonesia");
            tvNamaPemilikRekening.setText(((ActOpeningAccount) getActivity()).namaPemilikRekening);
            tvRekeningBankPribadi.setText(((ActOpeningAccount) getActivity()).jenisRekening);
            tvNomorRekening.setText(((ActOpeningAccount) getActivity()).nomorRekening);
            tvJenisRekening.setText(((ActOpeningAccount) getActivity()).jenisRekening);
            tvJenisKelamin.setText(((ActOpeningAccount) getActivity()).jenisKelamin);
            tvStatusPerkawinan.setText(((ActOpeningAccount) getActivity()).statusPerkawinan);
            tvStatusRumahTinggal.setText(((ActOpeningAccount) getActivity()).statusRumahTinggal);
            tvPendidikan.setText(((ActOpeningAccount) getActivity()).latarBelakangPendidikan);
            tvNamaAhliWaris.setText(((ActOpeningAccount) getActivity()).ahliWaris);
            tvTeleponAhliWaris.setText(((ActOpeningAccount) getActivity()).noTeleponAhliWaris);
            tvAlamatAhliWaris.setText(((ActOpeningAccount) getActivity()).alamatAhliWaris);
            tvProfesi.setText(((ActOpeningAccount) getActivity()).selectedPekerjaan);
            tvJabatan.setText(((ActOpeningAccount) getActivity()).jabatanPasangan);
            tvNamaPerusahaan.setText(((ActOpeningAccount) getActivity()).perusahaanPasangan);
            tvBidangUsaha.setText(((ActOpeningAccount) getActivity()).bidangUsahaPasangan);
            tvNoTeleponKantor.setText(((ActOpeningAccount) getActivity()).noTeleponKantorPasangan);
            tvNoFaxKantor.setText(((ActOpeningAccount) getActivity()).noFaxPasangan);
            tvAlamatPerusahaan.setText(((ActOpeningAccount) getActivity()).alamatPerusahaanPasangan);
            tvPenghasilanPerTahun.setText(((ActOpeningAccount) getActivity()).penghasilanPerTahunPasangan);
            tvSumberPenghasilan.setText(((ActOpeningAccount) getActivity()).sumberPenghasilan);
            tvTujuanInvestasi.setText(((ActOpeningAccount) getActivity()).investmentObjective);
        }
    }

    /**
     * Handler for both listeners set by the binder, selected by view id; an id with no case is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) {
                    // Delegates to the activity, which pops this fragment off the back stack when
                    // an entry exists and otherwise handles back itself.
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // Swaps fl_content for a fresh next-step fragment. addToBackStack(null) records
                // the transaction so back restores this fragment, which then runs onCreateView and
                // onActivityCreated again. mFragmentManager is inherited from BaseFragment and
                // must already be set when the click arrives.
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningPerjanjianElektronik1())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    private void doNext() {

    }
}
